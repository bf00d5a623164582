/*
 * Checkbox that can tint its box from the current theme: colorPrimary when checked and enabled,
 * and colorControlNormal at lower opacity otherwise, each laid over colorSurface. The constructor
 * wraps the context in the theme overlay, applies any buttonTint from attributes, and records the
 * useMaterialThemeColors flag. On attach, the theme tint is applied only if no button tint is set
 * by then, so an explicit tint wins. The theme tint list is built once and cached.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class ThemedCheckBox extends AppCompatCheckBox {
    /**
     * Default style for attributes that neither the layout nor the theme supplies.
     */
    private static final int defStyleRes = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

    // Enabled/disabled and checked/unchecked combinations, in the order of the colors built below.
    private static final int[][] themeStates = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    private boolean useMaterialThemeColors;
    private ColorStateList themeTintList;

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        // Takes defaults from the theme's checkboxStyle attribute.
        this(context, attrs, R.attr.checkboxStyle);
    }

    public ThemedCheckBox(
            Context context, AttributeSet attrs, int defStyleAttr) {
        // The overlay is applied in the super call, so getContext returns the overlaid context
        // used for the attribute lookups below.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        Context themedContext = getContext();

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        themedContext,
                        attrs,
                        R.styleable.MaterialCheckBox,
                        defStyleAttr,
                        defStyleRes);
        if (a.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(
                    this, MaterialResources.getColorStateList(themedContext, a, R.styleable.MaterialCheckBox_buttonTint));
        }

        useMaterialThemeColors =
                a.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        // recycle returns the TypedArray for reuse, so every read from it must come before this
        // line.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and kept; theme changes made after that do not rebuild the colors.
        if (themeTintList == null) {
            int[] colorPrimary = new int[] {MaterialColors.getColor(this, R.attr.colorPrimary)};
            int[] colorControlNormal = new int[] {MaterialColors.getColor(this, R.attr.colorControlNormal)};
            int[] colorSurface = new int[] {MaterialColors.getColor(this, R.attr.colorSurface)};

            int[] checkBoxColors = new int[themeStates.length];
            // layer draws the second color over colorSurface at the given alpha: 1f gives solid
            // colorPrimary for checked and enabled, 0.54f gives colorControlNormal at 54 percent
            // for unchecked and enabled, and 0.38f is used for both disabled states, matching the
            // order of themeStates.
            checkBoxColors[0] = MaterialColors.layer(colorSurface[0], colorPrimary[0], 1f);
            checkBoxColors[1] = MaterialColors.layer(colorSurface[0], colorControlNormal[0], 0.54f);
            checkBoxColors[2] = MaterialColors.layer(colorSurface[0], colorControlNormal[0], 0.38f);
            checkBoxColors[3] = MaterialColors.layer(colorSurface[0], colorControlNormal[0], 0.38f);
            themeTintList = new ColorStateList(themeStates, checkBoxColors);
        }
        return themeTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only when the flag is set and no tint is present, so a buttonTint from attributes,
        // or one set in code before attach, is kept.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Sets whether the theme-derived tint list is applied; when false the tint is cleared.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        // Passing false clears the button tint completely, including one that came from
        // attributes.
        this.useMaterialThemeColors = useMaterialThemeColors;
        CompoundButtonCompat.setButtonTintList(
                this,
                useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
