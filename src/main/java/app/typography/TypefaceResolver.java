package app.typography;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.os.Build;

import androidx.core.math.MathUtils;

/**
 * Applies the system's font weight adjustment (the bold text setting, API 31+) to a typeface.
 */
public final class TypefaceResolver {
    /**
     * Returns the adjusted typeface, or null when no adjustment applies.
     */
    public static Typeface resolve(Context context, Typeface typeface) {
        // fontWeightAdjustment exists only from API 31, so older systems always get null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int adjustment = context.getResources().getConfiguration().fontWeightAdjustment;
            if (adjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && adjustment != 0) {
                // For example, weight 400 with adjustment 300 gives 700. The sum is kept within 1
                // to 1000.
                int weight = MathUtils.clamp(typeface.getWeight() + adjustment, FontStyle.FONT_WEIGHT_MIN, FontStyle.FONT_WEIGHT_MAX);
                return Typeface.create(typeface, weight, typeface.isItalic());
            }
        }
        return null;
    }
}
