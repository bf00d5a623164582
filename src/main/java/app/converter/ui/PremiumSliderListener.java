/*
 * Adapts Material Slider change events to PremiumPanel by passing the slider, value and fromUser
 * flag unchanged to its static onSliderChanged.
 */
package app.converter.ui;

import com.google.android.material.slider.Slider;

/**
 * Forwards the slider's value changes to PremiumPanel.
 */
public final class PremiumSliderListener implements Slider.OnChangeListener {
    public final PremiumPanel panel;

    public PremiumSliderListener(PremiumPanel premiumPanel) {
        this.panel = premiumPanel;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        PremiumPanel.onSliderChanged(this.panel, slider, value, fromUser);
    }
}
