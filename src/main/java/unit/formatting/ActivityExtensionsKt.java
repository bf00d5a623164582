/*
 * Static helpers for an Activity or Context. They convert dp to pixels with the display metrics
 * and find the content root view. A keyboard-visibility check is built from both.
 */
package unit.formatting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityExtensionsKt {
    public static final float dpToPx(Context context, float dp) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static final View getContentView(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        View contentView = activity.findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(android.R.id.content)");
        return contentView;
    }

    public static final boolean isKeyboardVisible(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Rect rect = new Rect();
        getContentView(activity).getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as visible when the content view is more than 50 dp, rounded to
        // whole pixels, taller than the visible window frame. For example, at density 3 the
        // threshold is 150 px.
        return getContentView(activity).getHeight() - rect.height() > MathKt.roundToInt(dpToPx(activity, 50.0f));
    }
}
