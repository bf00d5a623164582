/*
 * Singleton for number display. It holds shared DecimalFormat instances with up to one, two or
 * three decimals, formats plainly or in fraction style as ConversionOptions direct, and builds
 * value-plus-unit labels. formatValue uses fractions only when both the caller's flag and the
 * options allow them.
 */
package unit.formatting;

import app.conversion.Unit;

import com.drabelio.app.R;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class ValueFormatter {
    public static final ValueFormatter INSTANCE = new ValueFormatter();

    private static final DecimalFormat ONE_DECIMAL = new DecimalFormat("#.#");

    private static final DecimalFormat TWO_DECIMAL = new DecimalFormat("#.##");

    private static final DecimalFormat THREE_DECIMAL = new DecimalFormat("#.###");

    private ValueFormatter() {
    }

    private final String formatWithFraction(float value, ConversionOptions conversionOptions) {
        // Whole values skip the fraction lookup and go straight to the formatter.
        if (value % 1.0f == 0.0f) {
            return conversionOptions.getFormatter().format(Float.valueOf(value));
        }
        String fractionSymbol = toFractionSymbol(value % 1.0f);
        int i = (int) value;
        // Examples: 2.5 gives "2 1/2" and 0.25 gives just "1/4". For 2.6 the part 0.6 matches no
        // symbol, so the formatter prints the whole value.
        return (fractionSymbol.length() == 0) ? conversionOptions.getFormatter().format(Float.valueOf(value)) : i == 0 ? fractionSymbol : i + " " + fractionSymbol;
    }

    private final String toFractionSymbol(float f) {
        // Windows are tried in order and the first match wins. For example, 0.3 lies within 0.05
        // of 0.33 and gives "1/3", while 0.18 misses 0.5 and 0.33 and falls within 0.09 of 0.25,
        // giving "1/4".
        return Math.abs(f - 0.5f) < 0.09f ? "1/2" : Math.abs(f - 0.33f) < 0.05f ? "1/3" : Math.abs(f - 0.25f) < 0.09f ? "1/4" : Math.abs(f - 0.125f) < 0.09f ? "1/8" : Math.abs(f - 0.75f) < 0.09f ? "3/4" : "";
    }

    public final String formatValueWithUnit(ResourceResolver resourceResolver, String str, Unit unit) {
        Intrinsics.checkNotNullParameter(resourceResolver, "resourceResolver");
        Intrinsics.checkNotNullParameter(str, "fromValue");
        Intrinsics.checkNotNullParameter(unit, "fromUnit");
        // The value text and the unit's short name are joined by the lbl_string_space_string
        // resource.
        return resourceResolver.getFormattedString(R.string.lbl_string_space_string, str, resourceResolver.getString(unit.getShortNameRes()));
    }

    public final String formatValue(float value, boolean useFraction, ConversionOptions conversionOptions) {
        Intrinsics.checkNotNullParameter(conversionOptions, "conversionOptions");
        return (useFraction && conversionOptions.isUseFraction()) ? formatWithFraction(value, conversionOptions) : conversionOptions.getFormatter().format(Float.valueOf(value));
    }

    public final DecimalFormat getOneDecimalFormat() {
        return ONE_DECIMAL;
    }

    public final DecimalFormat getThreeDecimalFormat() {
        return THREE_DECIMAL;
    }

    public final DecimalFormat getTwoDecimalFormat() {
        return TWO_DECIMAL;
    }
}
