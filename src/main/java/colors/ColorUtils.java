/*
 * Static helpers that resolve colors from Material theme attributes and mix ARGB ints.
 * blendViewColors chains them: it resolves two theme colors from a view, scales the foreground's
 * alpha by an opacity and composites it over the background.
 */
package colors;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ColorUtils {
    /**
     * Scales the existing alpha by n/255 rather than replacing it. For example, alpha 200 with n
     * 128 gives 200*128/255 = 100 after integer division.
     */
    public static int withAlpha(int color, int n){
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (n * Color.alpha(color)) / 255);
    }

    public static int resolveThemeColor(Context themeContext, int colorAttr, int fallback){
        TypedValue v = MaterialAttributes.resolve(themeContext, colorAttr);
        // When resolve returns null, the fallback is returned instead of throwing.
        return v != null ? v.data : fallback;
    }

    public static int resolveThemeColorByName(Context ctx, int colorAttr, String defTypeName){
        return MaterialColors.getColor(ctx, colorAttr, defTypeName);
    }

    public static int resolveViewColor(View view, int colorAttr){
        return MaterialColors.getColor(view, colorAttr);
    }

    public static int resolveViewThemeColor(View view, int colorAttr, int fallback){
        return resolveThemeColor(view.getContext(), colorAttr, fallback);
    }

    public static boolean isLightColor(int color){
        // Zero, which is fully transparent black, returns false at once. Otherwise a luminance
        // above 0.5 counts as light.
        if(color != 0){
            return androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5;
        }else{
            return false;
        }
    }

    public static int compositeOver(int background, int foreground){
        // compositeColors takes the foreground first, so compositeOver(bg, fg) lays fg over bg.
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    public static int applyOpacity(int background, int foreground, float opacity){
        // For example, a foreground alpha of 255 with opacity 0.4 gives round(102.0) = 102.
        int alpha = Math.round( Color.alpha(foreground) * opacity );
        return compositeOver(background, androidx.core.graphics.ColorUtils.setAlphaComponent(foreground, alpha));
    }

    public static int blendViewColors(View view, int themeBackgroundAttr, int themeForegroundAttr, float opacity){
        int background = resolveViewColor(view, themeBackgroundAttr);
        int foreground = resolveViewColor(view, themeForegroundAttr);
        return applyOpacity(background, foreground, opacity);
    }
}
