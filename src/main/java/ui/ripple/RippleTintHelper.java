/*
 * Sets a ripple's radius on any API level from 21, and builds a color filter from a tint list for
 * a drawable's current state.
 */
package ui.ripple;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;

public final class RippleTintHelper {

    @TargetApi(21)
    public static void setRippleRadius(RippleDrawable rippleDrawable, int newRadius) {
        // API 23 and later have the public setRadius. Earlier levels call the declared
        // setMaxRadius through reflection, and any reflective failure becomes an
        // IllegalStateException with the cause attached.
        if (Build.VERSION.SDK_INT >= 23) {
            rippleDrawable.setRadius(newRadius);
        } else {
            try {
                RippleDrawable.class
                        .getDeclaredMethod("setMaxRadius", int.class)
                        .invoke(rippleDrawable, newRadius);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                throw new IllegalStateException("Couldn't set RippleDrawable radius", e);
            }
        }
    }

    /**
     * Returns null when either the tint or the mode is missing. Otherwise it picks the tint color
     * for the drawable's current state and falls back to transparent when no state matches.
     */
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }

        final int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

}
