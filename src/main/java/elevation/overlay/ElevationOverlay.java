package elevation.overlay;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.drabelio.app.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlay {
    /**
     * Rounds to 5, so the tint is laid on at an alpha of 5 out of 255.
     */
    private static final int TINT_ALPHA = (int) Math.round(5.1000000000000005);
    private final boolean enabled;

    private final int overlayColor;

    private final int surfaceColor;

    private final int tintColor;

    private final float displayDensity;

    public ElevationOverlay(Context context) {
        // Every theme lookup falls back to false or 0, so a theme without these attributes leaves
        // the overlay disabled.
        this(MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false), MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0), MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlay(boolean z, int i, int i2, int i3, float f) {
        this.enabled = z;
        this.overlayColor = i;
        this.tintColor = i2;
        this.surfaceColor = i3;
        this.displayDensity = f;
    }

    private boolean isSurfaceColor(int i) {
        // Alpha is forced to opaque before comparing, so a translucent surface colour still
        // matches.
        return ColorUtils.setAlphaComponent(i, 255) == this.surfaceColor;
    }

    // Overlay alpha grows logarithmically with the elevation in dp, capped at 1.
    public float calculateOverlayAlpha(float f) {
        float f2 = this.displayDensity;
        // A zero or negative density would divide by zero; zero elevation gets no overlay.
        if (f2 <= 0.0f || f <= 0.0f) {
            return 0.0f;
        }
        // Example: 8dp of elevation at density 2 gives ln(1+4)*4.5+2 = 9.24, so alpha is about
        // 0.092.
        return Math.min(((((float) Math.log1p(f / f2)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
    }

    public int blendOverlay(int i, float f) {
        float calculateOverlayAlpha = calculateOverlayAlpha(f);
        int alpha = Color.alpha(i);
        // Blends on the opaque colour, and the original alpha is put back at the end.
        int h = MaterialColors.layer(ColorUtils.setAlphaComponent(i, 255), this.overlayColor, calculateOverlayAlpha);
        // A tint of 0 means none; at zero elevation the tint is skipped too, so the colour passes
        // through unchanged.
        if (calculateOverlayAlpha > 0.0f && this.tintColor != 0) {
            h = MaterialColors.layer(h, ColorUtils.setAlphaComponent(this.tintColor, TINT_ALPHA));
        }
        return ColorUtils.setAlphaComponent(h, alpha);
    }

    public int applyOverlay(int i, float f) {
        // Only surface-coloured inputs are blended; every other colour is returned as given.
        return (this.enabled && isSurfaceColor(i)) ? blendOverlay(i, f) : i;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
