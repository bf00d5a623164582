/*
 * Static helpers that read values from styled attribute arrays. The color and drawable readers
 * first try AppCompatResources with the entry's resource id, then fall back to the array's own
 * getters. getDimensionPixelSize resolves theme attribute references through the context's theme.
 * getTextAppearance builds a TextAppearance from a referenced style, and the two font scale checks
 * compare the configuration's fontScale against fixed thresholds.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public class AppearanceAttributes {
    /**
     * Lookup order: first AppCompatResources for the resource id, if it gives non-null. Then, on
     * API 15 and below, a plain color. Last, the array's own color state list.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) return value;
            }
        }

        // Above API 15, color stays -1, so the array's own color state list is returned.
        int color = Build.VERSION.SDK_INT <= 15 ? a.getColor(index, -1) : -1;
        if (color != -1) {
            return ColorStateList.valueOf(color);
        } else {
            return a.getColorStateList(index);
        }
    }

    /**
     * Uses the same lookup order as getColorStateList, but reads from a TintTypedArray.
     */
    public static ColorStateList getColorStateListCompat(Context context, TintTypedArray a, int index) {
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) return value;
            }
        }

        int color = Build.VERSION.SDK_INT <= 15 ? a.getColor(index, -1) : -1;
        if (color != -1) {
            return ColorStateList.valueOf(color);
        } else {
            return a.getColorStateList(index);
        }
    }

    /**
     * If the entry is a theme attribute reference (TYPE_ATTRIBUTE), value.data holds that
     * attribute's id. It is resolved against the context theme by reading index 0 of a one-element
     * array, which is recycled before returning. Otherwise the array reads the dimension directly,
     * and defValue is used when it is absent.
     */
    public static int getDimensionPixelSize(Context context, TypedArray a, int index, int defValue) {
        TypedValue value = new TypedValue();
        if (a.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray temporaryArray = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            defValue = temporaryArray.getDimensionPixelSize(0, defValue);
            temporaryArray.recycle();
            return defValue;
        } else {
            return a.getDimensionPixelSize(index, defValue);
        }
    }

    /**
     * Prefers AppCompatResources for a non-zero resource id. If the id is 0 or nothing loads, the
     * array's own drawable is used.
     */
    public static Drawable getDrawable(Context c, TypedArray ta, int index) {
        if (ta.hasValue(index)) {
            int id = ta.getResourceId(index, 0);
            if (id != 0) {
                Drawable d = AppCompatResources.getDrawable(c, id);
                if (d != null) {
                    return d;
                }
            }
        }
        return ta.getDrawable(index);
    }

    /**
     * Returns attr1 when the array holds a value at it. Otherwise it returns attr2, even when
     * attr2 is unset too.
     */
    static int resolveAttribute(TypedArray a, int attr1, int attr2) {
        int attr = !a.hasValue(attr1) ? attr2 : attr1;
        return attr;
    }

    /**
     * Returns null when the index is unset or holds resource id 0.
     */
    public static TextAppearance getTextAppearance(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                return new TextAppearance(context, resourceId);
            }
        }
        return null;
    }

    /**
     * A fontScale of 1.3 gives true; 1.15 gives false.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * A fontScale of 2.0 or more gives true; 1.3 gives false.
     */
    public static boolean isExtraLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
