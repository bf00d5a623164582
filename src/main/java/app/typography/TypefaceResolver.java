package app.typography;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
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
        if (Build.VERSION.SDK_INT >= 31) {
            int adjustment = context.getResources().getConfiguration().fontWeightAdjustment;
            if (adjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && adjustment != 0) {
                int weight = MathUtils.clamp(typeface.getWeight() + adjustment, 1, 1000);
                return Typeface.create(typeface, weight, typeface.isItalic());
            }
        }
        return null;
    }
}
