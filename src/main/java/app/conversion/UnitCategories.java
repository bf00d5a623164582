/*
 * Groups the app's Unit singletons into categories for pickers and conversions. The list builders
 * return fixed lists of Unit instances. volumeUnits chooses which metric, US and UK volume lists
 * to join from an int unit-system value, the same kind of value UnitSystem objects expose. The is*
 * predicates classify one unit by comparing it with those singletons through Intrinsics.areEqual,
 * which is equals with null handling. getPairedUnit maps each US cooking volume to its UK
 * counterpart and back, and nothing in the class holds state.
 */
package app.conversion;

import java.util.List;

public final class UnitCategories {

    /**
     * Inch and Centimeter; isLength tests exactly this pair.
     */
    public static final List<Unit> lengthUnits() {
        return kotlin.collections.CollectionsKt.listOf(new Unit[]{Unit.Inch.INSTANCE, Unit.Centimeter.INSTANCE});
    }

    /**
     * Metric volumes in the order Millilitre, Litre, Decilitre; every branch of volumeUnits puts
     * this list first.
     */
    private static final List<Unit> getMetricVolumeUnits() {
        return kotlin.collections.CollectionsKt.listOf(new Unit[]{Unit.Millilitre.INSTANCE, Unit.Litre.INSTANCE, Unit.Decilitre.INSTANCE});
    }

    /**
     * Fahrenheit and Celsius; isTemperature tests exactly this pair.
     */
    public static final List<Unit> temperatureUnits() {
        return kotlin.collections.CollectionsKt.listOf(new Unit[]{Unit.Fahrenheit.INSTANCE, Unit.Celsius.INSTANCE});
    }

    /**
     * Concatenates a leading and a trailing list chosen from the unit-system int. Default's value
     * 0 gives metric plus US, 9 units. Alternate's value 1 gives metric plus UK, 9 units. Any
     * other int, including Extended's 2 or an unknown value, gives metric, US and UK, 15 units.
     * The order inside each part is kept.
     */
    public static final List<Unit> volumeUnits(int volumeType) {
        List leadingUnits;
        List trailingUnits;
        // The else branch covers Alternate and every other value alike, so only the ternary below
        // tells them apart.
        if (volumeType == UnitSystem.Default.INSTANCE.getValue()) {
            leadingUnits = getMetricVolumeUnits();
            trailingUnits = getUsVolumeUnits();
        }
        else {
            leadingUnits = volumeType == UnitSystem.Alternate.INSTANCE.getValue() ? getMetricVolumeUnits() : kotlin.collections.CollectionsKt.plus(getMetricVolumeUnits(), getUsVolumeUnits());

            // UK units trail in both non-Default cases, so in the combined case the US list sits
            // between metric and UK.
            trailingUnits = getUkVolumeUnits();
        }

        return kotlin.collections.CollectionsKt.plus(leadingUnits, trailingUnits);
    }

    /**
     * UK counterparts of getUsVolumeUnits, in the same order, so index i in one list pairs with
     * index i in the other.
     */
    private static final List<Unit> getUkVolumeUnits() {
        return kotlin.collections.CollectionsKt.listOf(new Unit[]{
                Unit.TeaspoonUk.INSTANCE,
                Unit.TablespoonUk.INSTANCE,
                Unit.CupUk.INSTANCE,
                Unit.FluidOunceUk.INSTANCE,
                Unit.PintUk.INSTANCE,
                Unit.QuartUk.INSTANCE
        });
    }

    /**
     * Used as the trailing list only for the Default system, and in the middle of the combined
     * list otherwise.
     */
    private static final List<Unit> getUsVolumeUnits() {
        return kotlin.collections.CollectionsKt.listOf(new Unit[]{
                Unit.TeaspoonUs.INSTANCE,
                Unit.TablespoonUs.INSTANCE,
                Unit.CupUs.INSTANCE,
                Unit.FluidOunceUs.INSTANCE,
                Unit.PintUs.INSTANCE,
                Unit.QuartUs.INSTANCE
        });
    }

    /**
     * Ounce, Pound, Gram and Kilogram; isWeight tests the same four units.
     */
    public static final List<Unit> weightUnits() {
        return kotlin.collections.CollectionsKt.listOf(new Unit[]{Unit.Ounce.INSTANCE, Unit.Pound.INSTANCE, Unit.Gram.INSTANCE,
                Unit.Kilogram.INSTANCE});
    }

    /**
     * Returns true only when the unit equals Centimeter or Inch. A null argument fails the null
     * check with an exception instead of returning false.
     */
    public static final boolean isLength(Unit unit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "<this>");
        if (!kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.Centimeter.INSTANCE) && !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.Inch.INSTANCE)) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Same shape as isLength: false only when the unit matches none of the four weight singletons.
     */
    public static final boolean isWeight(Unit unit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "<this>");
        if(
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.Gram.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.Kilogram.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.Ounce.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.Pound.INSTANCE)
        ) return false;
        else{
            return true;
        }
    }

    /**
     * True for Celsius or Fahrenheit, false for every other unit; null throws at the check below.
     */
    public static final boolean isTemperature(Unit unit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "<this>");
        if(
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.Celsius.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.Fahrenheit.INSTANCE)
        )
        return false;
        else{
            return true;
        }
    }

    /**
     * True for every volume unit that volumeUnits can return: metric, US and UK.
     */
    public static final boolean isVolume(Unit unit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "<this>");
        // A chain of not-equal tests joined by and, so the method returns false only when the unit
        // matches none of the listed metric, US and UK singletons.
        if(
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.TeaspoonUs.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.TeaspoonUk.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.TeaspoonUs.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.TablespoonUk.INSTANCE) &&

                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.TablespoonUs.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.CupUk.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.CupUs.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.FluidOunceUk.INSTANCE) &&

                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.FluidOunceUs.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.PintUk.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.PintUs.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.QuartUk.INSTANCE) &&

                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.QuartUs.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.Millilitre.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.Litre.INSTANCE) &&
                !kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.Decilitre.INSTANCE)
        )
        return false;
        else{
            return true;
        }
    }

    /**
     * Swaps a US cooking volume for its UK counterpart and the reverse, for example CupUs gives
     * CupUk and CupUk gives CupUs. Any other unit, including metric volumes, weights and
     * temperatures, comes back unchanged, so applying it twice returns the original unit.
     */
    public static final Unit getPairedUnit(Unit unit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "<this>");
        // US units are tested first, then UK units. Each unit matches at most one branch, so the
        // order only changes how many comparisons run.
        return kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.TeaspoonUs.INSTANCE) ? (Unit)Unit.TeaspoonUk.INSTANCE
                : kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.TablespoonUs.INSTANCE) ? (Unit)Unit.TablespoonUk.INSTANCE
                : kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.CupUs.INSTANCE) ? (Unit)Unit.CupUk.INSTANCE
                : kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.FluidOunceUs.INSTANCE) ? (Unit)Unit.FluidOunceUk.INSTANCE
                : kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.PintUs.INSTANCE) ? (Unit)Unit.PintUk.INSTANCE
                : kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.QuartUs.INSTANCE) ? (Unit)Unit.QuartUk.INSTANCE
                : kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.TeaspoonUk.INSTANCE) ? (Unit)Unit.TeaspoonUs.INSTANCE
                : kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.TablespoonUk.INSTANCE) ? (Unit)Unit.TablespoonUs.INSTANCE
                : kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.CupUk.INSTANCE) ? (Unit)Unit.CupUs.INSTANCE
                : kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.FluidOunceUk.INSTANCE) ? (Unit)Unit.FluidOunceUs.INSTANCE
                : kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.PintUk.INSTANCE) ? (Unit)Unit.PintUs.INSTANCE
                : kotlin.jvm.internal.Intrinsics.areEqual(unit, Unit.QuartUk.INSTANCE) ? (Unit)Unit.QuartUs.INSTANCE
                : unit;
    }
}
