package app.converter.ui;

import com.google.android.material.slider.Slider;

/**
 * Adapts the generic slider change callback to PremiumPanel by casting the source to Slider.
 */
public final class PremiumSliderListener implements Slider.OnChangeListener {
    public final PremiumPanel panel;

    public PremiumSliderListener(PremiumPanel premiumPanel) {
        this.panel = premiumPanel;
    }

    @Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        PremiumPanel.onSliderChanged(this.panel, slider, f, z);
    }
}
