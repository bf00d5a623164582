package app.conversion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.util.ResizeText;
import app.util.ResourceResolver;
import app.util.ValueFormatter;
import data.pinned.DisplayItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a conversion to display text. A null conversion yields an empty item with blank values
 * instead of failing.
 */
public final class ConversionMapperKt {

    @NonNull
    public static final DisplayItem toDisplayItem(
            @Nullable Conversion conversion,
            @NonNull ResourceResolver resourceResolver
    ) {
        Intrinsics.checkNotNullParameter(resourceResolver, "resourceResolver");
        return conversion == null ?
                new DisplayItem(null, null, "", "", null) :
                new DisplayItem(
                        ResizeText.INSTANCE.describe(resourceResolver, conversion.getFromResizeItem(), conversion.getFromUnit()),
                        ResizeText.INSTANCE.describe(resourceResolver, conversion.getToResizeItem(), conversion.getToUnit()),
                        ValueFormatter.INSTANCE.localize(resourceResolver, conversion.getFromValue(), conversion.getFromUnit()),
                        ValueFormatter.INSTANCE.localize(resourceResolver, conversion.format(), conversion.getToUnit()),
                        conversion.getIngredient() instanceof PieceIngredient ?
                                ((PieceIngredient) conversion.getIngredient()).getPieces() : null
                );
    }
}
