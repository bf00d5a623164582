/*
 * Turns one conversion request, an input string with source and target units, optional resize
 * targets and an optional ingredient, into a formatted result string. format() parses the input,
 * then either applies the temperature formula or multiplies by the unit ratio, the resize factor
 * and the ingredient factor, and passes the product to ValueFormatter with the target unit's
 * customary flag. Fields never change after construction, and equals and hashCode cover the seven
 * constructor arguments.
 */
package app.conversion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unit.formatting.ConversionOptions;
import unit.formatting.NumberParser;
import unit.formatting.ResizeCalculator;
import unit.formatting.ValueFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class Conversion {

    private final ConversionOptions conversionOptions;
    private final String fromValue;
    private final Unit fromUnit;
    /**
     * Cached abbreviation resource of fromUnit; it follows from fromUnit, so equals and hashCode
     * leave both ids out.
     */
    private final int fromUnitId;
    private final Unit toUnit;
    private final int toUnitId;
    private final ResizeTarget fromResizeItem;
    private final ResizeTarget toResizeItem;
    private final Ingredient ingredient;

    public Conversion(
            ConversionOptions conversionOptions,
            String fromValue,
            Unit fromUnit,
            Unit toUnit,
            ResizeTarget fromResizeItem,
            ResizeTarget toResizeItem,
            Ingredient ingredient
    ) {
        this.conversionOptions = conversionOptions;
        this.fromValue = fromValue;
        this.fromUnit = fromUnit;
        this.toUnit = toUnit;
        this.fromResizeItem = fromResizeItem;
        this.toResizeItem = toResizeItem;
        this.ingredient = ingredient;
        // fromUnit and toUnit must be non-null here, as their ids are read at construction.
        this.fromUnitId = fromUnit.getAbbrevRes();
        this.toUnitId = toUnit.getAbbrevRes();
    }

    /**
     * Takes all seven values again, copies nothing from this object, and recomputes the unit ids
     * from the new units.
     */
    public Conversion copy(
            ConversionOptions conversionOptions,
            String fromValue,
            Unit fromUnit,
            Unit toUnit,
            ResizeTarget fromResizeItem,
            ResizeTarget toResizeItem,
            Ingredient ingredient
    ) {
        return new Conversion(conversionOptions, fromValue, fromUnit, toUnit, fromResizeItem, toResizeItem, ingredient);
    }

    public ConversionOptions getConversionOptions() {
        return conversionOptions;
    }

    public String getFromValue() {
        return fromValue;
    }

    public Unit getFromUnit() {
        return fromUnit;
    }

    public Unit getToUnit() {
        return toUnit;
    }

    public int getFromUnitId() {
        return fromUnitId;
    }

    public int getToUnitId() {
        return toUnitId;
    }

    @Nullable
    public ResizeTarget getFromResizeItem() {
        return fromResizeItem;
    }

    @Nullable
    public ResizeTarget getToResizeItem() {
        return toResizeItem;
    }

    @Nullable
    public Ingredient getIngredient() {
        return ingredient;
    }

    /**
     * Reads the factor as a scale marker: a source factor of 2 takes the to-Fahrenheit branch, and
     * any other unequal factor takes the to-Celsius one. Example: 100 from factor 2 gives 212, and
     * 212 from factor 3 gives 100.
     */
    private float convertTemperature(float value) {
        if (fromUnit.getFactor() == toUnit.getFactor()) {
            return value;
        }
        if (fromUnit.getFactor() == 2) { // To Fahrenheit
            return 9 * value / 5 + 32;
        } else { // To Celsius
            return (value - 32) * 5 / 9;
        }
    }

    /**
     * Scales through the base unit: 1 CupUs to Millilitre is 236.6 / 1 = 236.6, and 1 Litre to
     * Decilitre is 1000 / 100 = 10.
     */
    private float unitRatio() {
        return fromUnit.getFactor() / toUnit.getFactor();
    }

    /**
     * Applied only when crossing between the weight and volume categories: multiply by the
     * ingredient amount one way, divide the other way. With no ingredient the factor is 1.
     */
    private float ingredientFactor() {
        if (UnitCategories.isWeight(fromUnit) && UnitCategories.isVolume(toUnit)) {
            return 1 / (ingredient != null ? ingredient.getAmount() : 1);
        } else if (UnitCategories.isVolume(fromUnit) && UnitCategories.isWeight(toUnit)) {
            return ingredient != null ? ingredient.getAmount() : 1;
        }
        return 1;
    }

    /**
     * Divides the target quantity from ResizeCalculator by the source one, so 4 to 6 gives 1.5; a
     * result of 0, infinity (source 0) or NaN (both 0) becomes 1 and leaves the value unscaled.
     */
    private float resizeFactor() {
        ResizeCalculator resizeCalculator = ResizeCalculator.INSTANCE;
        float fromQuantity = resizeCalculator.getQuantityAmount(fromResizeItem);
        float toQuantity = resizeCalculator.getQuantityAmount(toResizeItem);
        float from = toQuantity / fromQuantity;
        if (from == 0 || Float.isInfinite(from) || Float.isNaN(from)) {
            from = 1f;
        }
        return from;
    }

    public String format() {
        // Only the exact string "0" short-circuits; "0.0" still goes through parsing.
        if (fromValue.equals("0")) {
            return "0";
        }
        float number;
        // Temperature pairs ignore resize and ingredient; a pair with only one temperature side
        // takes the multiplying path.
        if (UnitCategories.isTemperature(fromUnit) && UnitCategories.isTemperature(toUnit)) {
            number = convertTemperature(NumberParser.parse(fromValue));
        } else {
            float from = NumberParser.parse(fromValue);
            float ratio = unitRatio();
            float resize = resizeFactor();
            float ingredient = ingredientFactor();
            // Example: "2" CupUs to Millilitre with resize 1.5 and no weight/volume crossing gives
            // 2 * 236.6 * 1.5 * 1 = 709.8.
            number = from * ratio * resize * ingredient;
        }
        return ValueFormatter.INSTANCE.formatValue(number, toUnit.isCustomary(), conversionOptions);
    }

    /**
     * Units compare by inherited identity, which holds because each unit is a single INSTANCE;
     * Intrinsics.areEqual handles the nullable fields.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Conversion)) {
            return false;
        }
        Conversion other = (Conversion) o;
        return Intrinsics.areEqual(conversionOptions, other.conversionOptions)
                && Intrinsics.areEqual(fromValue, other.fromValue)
                && Intrinsics.areEqual(fromUnit, other.fromUnit)
                && Intrinsics.areEqual(toUnit, other.toUnit)
                && Intrinsics.areEqual(fromResizeItem, other.fromResizeItem)
                && Intrinsics.areEqual(toResizeItem, other.toResizeItem)
                && Intrinsics.areEqual(ingredient, other.ingredient);
    }

    /**
     * Folds the fields with 31 in the order equals checks them, using 0 for the three nullable
     * ones; the other four must be non-null.
     */
    @Override
    public int hashCode() {
        int result = (((conversionOptions.hashCode() * 31 + fromValue.hashCode()) * 31 + fromUnit.hashCode()) * 31
                + toUnit.hashCode()) * 31;
        result = (result + (fromResizeItem == null ? 0 : fromResizeItem.hashCode())) * 31;
        result = (result + (toResizeItem == null ? 0 : toResizeItem.hashCode())) * 31;
        return result + (ingredient == null ? 0 : ingredient.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
        return "Conversion(" +
                "conversionOptions=" + conversionOptions +
                ", fromValue=" + fromValue +
                ", fromUnit=" + fromUnit +
                ", toUnit=" + toUnit +
                ", fromResizeItem=" + fromResizeItem +
                ", toResizeItem=" + toResizeItem +
                ", ingredient=" + ingredient +
                ')';
    }
}
