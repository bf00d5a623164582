package app.conversion;

import java.util.List;

/**
 * Groups of units, predicates that test membership in each group, and the pairing between US and
 * UK volume units.
 */
public final class UnitCategories {

    /**
     * Inch and Centimeter; isPrimaryUnit tests exactly this pair.
     */
    public static final List<Unit> getBaseUnits() {
        return collections.TierLists.listOf(new Unit[]{Unit.Inch.INSTANCE, Unit.Centimeter.INSTANCE});
    }

    private static final List<Unit> getSecondaryUnits() {
        return collections.TierLists.listOf(new Unit[]{Unit.Millilitre.INSTANCE, Unit.Litre.INSTANCE, Unit.Decilitre.INSTANCE});
    }

    /**
     * Fahrenheit and Celsius; isTertiaryUnit tests exactly this pair.
     */
    public static final List<Unit> getTertiaryUnits() {
        return collections.TierLists.listOf(new Unit[]{Unit.Fahrenheit.INSTANCE, Unit.Celsius.INSTANCE});
    }

    /**
     * The metric volume units always come first. The system value picks which cup-style units
     * follow: Default (0) adds the US set, Alternate (1) adds the UK set, and any other value,
     * such as Extended (2), adds both. Extended therefore gives 3 + 6 + 6 = 15 units.
     */
    public static final List<Unit> getUnitsForVolumeType(int i) {
        List secondaryUnits;
        List specialUnits;
        if (i == UnitSystem.Default.INSTANCE.getValue()) {
            secondaryUnits = getSecondaryUnits();
            specialUnits = getSpecialUnits();
        }
        else {
            // For a value other than Alternate, the US set is appended here and the UK set is
            // appended after it, so US units list before UK units.
            secondaryUnits = i == UnitSystem.Alternate.INSTANCE.getValue() ? getSecondaryUnits() : collections.TierLists.plus(getSecondaryUnits(), getSpecialUnits());

            specialUnits = getCommonUnits();
        }

        return collections.TierLists.plus(secondaryUnits, specialUnits);
    }

    /**
     * UK counterparts of getSpecialUnits, in the same order, so index i in one list pairs with
     * index i in the other.
     */
    private static final List<Unit> getCommonUnits() {
        return collections.TierLists.listOf(new Unit[]{
                Unit.TeaspoonUk.INSTANCE,
                Unit.TablespoonUk.INSTANCE,
                Unit.CupUk.INSTANCE,
                Unit.FluidOunceUk.INSTANCE,
                Unit.PintUk.INSTANCE,
                Unit.QuartUk.INSTANCE
        });
    }

    private static final List<Unit> getSpecialUnits() {
        return collections.TierLists.listOf(new Unit[]{
                Unit.TeaspoonUs.INSTANCE,
                Unit.TablespoonUs.INSTANCE,
                Unit.CupUs.INSTANCE,
                Unit.FluidOunceUs.INSTANCE,
                Unit.PintUs.INSTANCE,
                Unit.QuartUs.INSTANCE
        });
    }

    /**
     * Ounce, Pound, Gram and Kilogram; isExtraUnit tests the same four units.
     */
    public static final List<Unit> getExtraUnits() {
        return collections.TierLists.listOf(new Unit[]{Unit.Ounce.INSTANCE, Unit.Pound.INSTANCE, Unit.Gram.INSTANCE,
                Unit.Kilogram.INSTANCE});
    }

    public static final boolean isPrimaryUnit(Unit unit) {
        internal.Intrinsics.checkNotNullParameter(unit, "<this>");
        if (!internal.Intrinsics.areEqual(unit, Unit.Centimeter.INSTANCE) && !internal.Intrinsics.areEqual(unit, Unit.Inch.INSTANCE)) {
            return false;
        }
        else {
            return true;
        }
    }

    public static final boolean isExtraUnit(Unit unit) {
        internal.Intrinsics.checkNotNullParameter(unit, "<this>");
        if(
                !internal.Intrinsics.areEqual(unit, Unit.Gram.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.Kilogram.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.Ounce.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.Pound.INSTANCE)
        ) return false;
        else{
            return true;
        }
    }

    public static final boolean isTertiaryUnit(Unit unit) {
        internal.Intrinsics.checkNotNullParameter(unit, "<this>");
        if(
                !internal.Intrinsics.areEqual(unit, Unit.Celsius.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.Fahrenheit.INSTANCE)
        )
        return false;
        else{
            return true;
        }
    }

    /**
     * True for every volume unit that getUnitsForVolumeType can return: metric, US and UK.
     */
    public static final boolean isKnownUnit(Unit unit) {
        internal.Intrinsics.checkNotNullParameter(unit, "<this>");
        if(
                !internal.Intrinsics.areEqual(unit, Unit.TeaspoonUs.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.TeaspoonUk.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.TeaspoonUs.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.TablespoonUk.INSTANCE) &&

                !internal.Intrinsics.areEqual(unit, Unit.TablespoonUs.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.CupUk.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.CupUs.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.FluidOunceUk.INSTANCE) &&

                !internal.Intrinsics.areEqual(unit, Unit.FluidOunceUs.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.PintUk.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.PintUs.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.QuartUk.INSTANCE) &&

                !internal.Intrinsics.areEqual(unit, Unit.QuartUs.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.Millilitre.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.Litre.INSTANCE) &&
                !internal.Intrinsics.areEqual(unit, Unit.Decilitre.INSTANCE)
        )
        return false;
        else{
            return true;
        }
    }

    /**
     * Swaps a US volume unit for its UK counterpart and the reverse. Any other unit, including
     * metric volumes, comes back unchanged.
     */
    public static final Unit getPairedUnit(Unit unit) {
        internal.Intrinsics.checkNotNullParameter(unit, "<this>");
        return internal.Intrinsics.areEqual(unit, Unit.TeaspoonUs.INSTANCE) ? (Unit)Unit.TeaspoonUk.INSTANCE
                : internal.Intrinsics.areEqual(unit, Unit.TablespoonUs.INSTANCE) ? (Unit)Unit.TablespoonUk.INSTANCE
                : internal.Intrinsics.areEqual(unit, Unit.CupUs.INSTANCE) ? (Unit)Unit.CupUk.INSTANCE
                : internal.Intrinsics.areEqual(unit, Unit.FluidOunceUs.INSTANCE) ? (Unit)Unit.FluidOunceUk.INSTANCE
                : internal.Intrinsics.areEqual(unit, Unit.PintUs.INSTANCE) ? (Unit)Unit.PintUk.INSTANCE
                : internal.Intrinsics.areEqual(unit, Unit.QuartUs.INSTANCE) ? (Unit)Unit.QuartUk.INSTANCE
                : internal.Intrinsics.areEqual(unit, Unit.TeaspoonUk.INSTANCE) ? (Unit)Unit.TeaspoonUs.INSTANCE
                : internal.Intrinsics.areEqual(unit, Unit.TablespoonUk.INSTANCE) ? (Unit)Unit.TablespoonUs.INSTANCE
                : internal.Intrinsics.areEqual(unit, Unit.CupUk.INSTANCE) ? (Unit)Unit.CupUs.INSTANCE
                : internal.Intrinsics.areEqual(unit, Unit.FluidOunceUk.INSTANCE) ? (Unit)Unit.FluidOunceUs.INSTANCE
                : internal.Intrinsics.areEqual(unit, Unit.PintUk.INSTANCE) ? (Unit)Unit.PintUs.INSTANCE
                : internal.Intrinsics.areEqual(unit, Unit.QuartUk.INSTANCE) ? (Unit)Unit.QuartUs.INSTANCE
                : unit;
    }
}
