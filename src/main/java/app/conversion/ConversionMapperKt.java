/*
 * Maps a possibly null Conversion to a PinnedConversion for display, resolving resource-backed
 * text through the given ResourceResolver.
 */
package app.conversion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import data.pinned.PinnedConversion;
import kotlin.jvm.internal.Intrinsics;
import unit.formatting.ResizeText;
import unit.formatting.ResourceResolver;
import unit.formatting.ValueFormatter;

public final class ConversionMapperKt {

    @NonNull
    public static final PinnedConversion toDisplayItem(
            @Nullable Conversion conversion,
            @NonNull ResourceResolver resourceResolver
    ) {
        Intrinsics.checkNotNullParameter(resourceResolver, "resourceResolver");
        // A null conversion yields null resize labels and empty value strings. Otherwise the
        // source side shows the raw input string and the target side shows format() output, each
        // with its unit, and pieces is filled only for a PieceIngredient, null for any other or no
        // ingredient.
        return conversion == null ?
                new PinnedConversion(null, null, "", "", null) :
                new PinnedConversion(
                        ResizeText.INSTANCE.formatQuantityWithUnit(resourceResolver, conversion.getFromResizeItem(), conversion.getFromUnit()),
                        ResizeText.INSTANCE.formatQuantityWithUnit(resourceResolver, conversion.getToResizeItem(), conversion.getToUnit()),
                        ValueFormatter.INSTANCE.formatValueWithUnit(resourceResolver, conversion.getFromValue(), conversion.getFromUnit()),
                        ValueFormatter.INSTANCE.formatValueWithUnit(resourceResolver, conversion.format(), conversion.getToUnit()),
                        conversion.getIngredient() instanceof PieceIngredient ?
                                ((PieceIngredient) conversion.getIngredient()).getPieces() : null
                );
    }
}
