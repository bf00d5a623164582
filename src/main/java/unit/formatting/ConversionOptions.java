/*
 * Immutable value holding the DecimalFormat used to print numbers and a flag that allows fraction
 * output, both read by ValueFormatter. copy builds a new instance, and copy$default fills each
 * omitted argument from the existing one as chosen by a bitmask. equals and hashCode are both
 * based on the two fields.
 */
package unit.formatting;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class ConversionOptions {

    private final DecimalFormat formatter;
    private final boolean useFraction;

    public ConversionOptions(DecimalFormat formatter, boolean useFraction) {
        Intrinsics.checkNotNullParameter(formatter, "formatter");
        this.formatter = formatter;
        this.useFraction = useFraction;
    }

    /**
     * Bit 1 of i keeps the current formatter and bit 2 keeps the current flag. For example, i = 2
     * with a new format replaces only the formatter and copies the flag.
     */
    public static ConversionOptions copy$default(ConversionOptions conversionOptions, DecimalFormat decimalFormat, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            decimalFormat = conversionOptions.formatter;
        }
        if ((i & 2) != 0) {
            z = conversionOptions.useFraction;
        }
        return conversionOptions.copy(decimalFormat, z);
    }

    public final ConversionOptions copy(DecimalFormat formatter, boolean useFraction) {
        Intrinsics.checkNotNullParameter(formatter, "formatter");
        return new ConversionOptions(formatter, useFraction);
    }

    public final DecimalFormat getFormatter() {
        return this.formatter;
    }

    public final boolean isUseFraction() {
        return this.useFraction;
    }

    @Override
    public String toString() {
        return "ConversionOptions(formatter=" + this.formatter + ", useFraction=" + this.useFraction + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversionOptions)) {
            return false;
        }
        ConversionOptions conversionOptions = (ConversionOptions) other;
        // Formatter equality uses DecimalFormat.equals, which compares settings, so two separate
        // formats with the same pattern and symbols are equal.
        return Intrinsics.areEqual(this.formatter, conversionOptions.formatter) && this.useFraction == conversionOptions.useFraction;
    }

    @Override
    public int hashCode() {
        // The formatter hash is multiplied by 31 and then 1 or 0 is added for the flag, matching
        // the fields equals compares.
        int iHashCode = this.formatter.hashCode() * 31;
        boolean z = this.useFraction;
        int i = z ? 1 : 0;
        return iHashCode + i;
    }
}
