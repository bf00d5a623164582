/*
 * Reads and writes the converter's user preferences in one private SharedPreferences file, named
 * by a string resource. Every getter and setter opens that file through the application instance
 * captured when the class loads, so the application must exist before AppSettings is first used.
 * Getters fall back to defaults when a key is absent. Setters write with apply, which updates
 * memory at once and disk asynchronously.
 */
package app.ingredient;

import android.app.Application;
import android.content.SharedPreferences;

import app.conversion.ResizeType;
import app.conversion.UnitSystem;

import com.drabelio.app.R;
import com.drabelio.app.convert.DrabeLioApp;

import unit.formatting.ValueFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();
    private static final DrabeLioApp app = DrabeLioApp.Companion.getInstance();

    private AppSettings() {
    }

    private final SharedPreferences getPreferences() {
        Application application = app;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = application.getSharedPreferences(application.getString(R.string.preference_file_key), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref\u2026y), Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public final int getResizeType() {
        SharedPreferences preferences = this.getPreferences();
        // With nothing stored, the resize type is the ServingsType id.
        return preferences.getInt("KEY_RESIZE_TYPE", ResizeType.ServingsType.INSTANCE.getId());
    }

    public final boolean isResultAsFraction() {
        SharedPreferences preferences = this.getPreferences();
        return preferences.getBoolean("KEY_RESULT_AS_FRACTION_OPTION", false);
    }

    public final String getResultFormatterPattern() {
        SharedPreferences preferences = this.getPreferences();
        ValueFormatter formatter = ValueFormatter.INSTANCE;
        // The one-decimal pattern from ValueFormatter is the default when the key is missing.
        String pattern = preferences.getString("KEY_RESULT_FORMATTER_PATTERN", formatter.getOneDecimalFormat().toPattern());
        // The null branch applies the same default again, so callers always get a non-null
        // pattern.
        if (pattern == null) {
            pattern = formatter.getOneDecimalFormat().toPattern();
            Intrinsics.checkNotNullExpressionValue(pattern, "ConversionFormatter.ONE_\u2026MAL_FORMATTER.toPattern()");
        }

        return pattern;
    }

    /**
     * Returns the raw int system value, 0 when nothing is stored. volumeUnits reads 0 as Default,
     * 1 as Alternate and anything else as the combined list.
     */
    public final int getVolumeUnitType() {
        SharedPreferences preferences = this.getPreferences();
        int defaultType = UnitSystem.Default.INSTANCE.getValue();
        return preferences.getInt("KEY_VOLUME_UNIT_TYPE", defaultType);
    }

    /**
     * The premium flag reads as false until it is first written.
     */
    public final boolean isUpgradePremium() {
        SharedPreferences preferences = this.getPreferences();
        return preferences.getBoolean("KEY_UPGRADE_PREMIUM", false);
    }

    public final void setUpgradePremium(boolean upgradePremium) {
        SharedPreferences preferences = this.getPreferences();
        preferences.edit().putBoolean("KEY_UPGRADE_PREMIUM", upgradePremium).apply();
    }

    public final void setResizeType(int resizeType) {
        SharedPreferences preferences = this.getPreferences();
        preferences.edit().putInt("KEY_RESIZE_TYPE", resizeType).apply();
    }

    public final void setResultAsFraction(boolean resultAsFraction) {
        SharedPreferences preferences = this.getPreferences();
        preferences.edit().putBoolean("KEY_RESULT_AS_FRACTION_OPTION", resultAsFraction).apply();
    }

    /**
     * The pattern must be non-null; the check throws before anything is written.
     */
    public final void setResultFormatterPattern(String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        SharedPreferences preferences = this.getPreferences();
        preferences.edit().putString("KEY_RESULT_FORMATTER_PATTERN", pattern).apply();
    }

    /**
     * There is no range check: any int is stored, and values other than 0 and 1 give the combined
     * list in volumeUnits.
     */
    public final void setVolumeUnitType(int unitType) {
        SharedPreferences preferences = this.getPreferences();
        preferences.edit().putInt("KEY_VOLUME_UNIT_TYPE", unitType).apply();
    }
}
