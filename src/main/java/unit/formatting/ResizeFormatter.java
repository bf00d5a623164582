/*
 * ResourceResolver backed by an Android Context, so that formatting code can look up plain and
 * format-argument strings by resource ID through the interface.
 */
package unit.formatting;

import android.content.Context;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ResizeFormatter implements ResourceResolver {

    private final Context context;

    public ResizeFormatter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String getFormattedString(int id, Object... obj) {
        Intrinsics.checkNotNullParameter(obj, "formatArgs");
        // The argument array is copied and spread as varargs into Context.getString; an unknown ID
        // raises Resources.NotFoundException.
        String string = this.context.getString(id, Arrays.copyOf(obj, obj.length));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(id, *formatArgs)");
        return string;
    }

    @Override
    public String getString(int i) {
        String string = this.context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(id)");
        return string;
    }
}
