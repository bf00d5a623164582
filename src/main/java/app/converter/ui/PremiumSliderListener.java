package app.converter.ui;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

/**
 * Adapts the generic slider change callback to PremiumPanel by casting the source to Slider.
 */
public final class PremiumSliderListener implements BaseOnChangeListener {
    public final PremiumPanel panel;

    public PremiumSliderListener(PremiumPanel premiumPanel) {
        this.panel = premiumPanel;
    }

    /**
     * Receives the untyped source from the listener interface; a source that is not a Slider
     * throws ClassCastException.
     */
    @Override
    public final void onValueChange(Object obj, float f, boolean z) {
        onValueChange((Slider) obj, f, z);
    }

    public final void onValueChange(Slider slider, float f, boolean z) {
        PremiumPanel.onSliderChanged(this.panel, slider, f, z);
    }
}
