/*
 * Computes the color of a surface raised to a given elevation by layering an overlay color over
 * it, with an optional faint tint on top. The Context constructor reads theme attributes and the
 * display density, then hands them to the explicit constructor. applyOverlay changes a color only
 * when the overlay is enabled and the color's opaque form equals the themed surface color.
 * blendOverlay takes its blend ratio from calculateOverlayAlpha and keeps the input color's own
 * alpha.
 */
package elevation.overlay;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.drabelio.app.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlay {
    /**
     * Alpha, out of 255, for the tint layer; the rounding gives 5.
     */
    private static final int TINT_ALPHA = (int) Math.round(5.1000000000000005);
    private final boolean enabled;

    private final int overlayColor;

    private final int surfaceColor;

    private final int tintColor;

    /**
     * Divides the elevation in calculateOverlayAlpha to turn pixels into dp.
     */
    private final float displayDensity;

    public ElevationOverlay(Context context) {
        // Any attribute missing from the theme falls back to false or 0, and a 0 accent color
        // makes blendOverlay skip the tint step.
        this(MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false), MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0), MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlay(boolean enabled, int overlayColor, int tintColor, int surfaceColor, float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.tintColor = tintColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    private boolean isSurfaceColor(int color) {
        // Alpha is forced to 255 before the comparison, so translucent variants of the surface
        // color still count as surface.
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }

    // Overlay alpha grows logarithmically with the elevation in dp, capped at 1.
    public float calculateOverlayAlpha(float elevation) {
        float density = this.displayDensity;
        // A density of zero or less would break the division, and zero elevation means no overlay
        // at all.
        if (density <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        // Example: elevation 8 px at density 2 is 4 dp; ln(1 + 4) ≈ 1.609, times 4.5 plus 2 gives
        // ≈ 9.24, so the alpha is ≈ 0.092.
        return Math.min(((((float) Math.log1p(elevation / density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
    }

    public int blendOverlay(int color, float elevation) {
        float calculateOverlayAlpha = calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(color);
        // The overlay is layered onto an opaque copy so transparency does not leak into the mix;
        // the original alpha is put back on the return line.
        int blended = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, calculateOverlayAlpha);
        // The tint is added only when some overlay was applied and a non-zero tint color exists.
        if (calculateOverlayAlpha > 0.0f && this.tintColor != 0) {
            blended = MaterialColors.layer(blended, ColorUtils.setAlphaComponent(this.tintColor, TINT_ALPHA));
        }
        return ColorUtils.setAlphaComponent(blended, alpha);
    }

    public int applyOverlay(int color, float elevation) {
        // A disabled overlay or a non-surface color comes back unchanged.
        return (this.enabled && isSurfaceColor(color)) ? blendOverlay(color, elevation) : color;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
