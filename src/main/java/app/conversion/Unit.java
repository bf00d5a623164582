/*
 * Lists the units as singletons, each holding its name, abbreviation and short name resources, a
 * numeric factor and a customary flag. Conversion divides the source factor by the target factor
 * to scale between units of one kind, reads factor 2 as the Celsius marker for its temperature
 * formula, and passes the customary flag to ValueFormatter. Because the constructor is private and
 * no equals is defined, each unit exists once and is compared by identity.
 */
package app.conversion;

import com.drabelio.app.R;

public abstract class Unit {
    /**
     * Full name resource; every US/UK pair shares it.
     */
    private final int nameRes;
    /**
     * Abbreviation resource, distinct within each US/UK pair, and cached by Conversion as its unit
     * id.
     */
    private final int abbrevRes;
    /**
     * Short label resource; US/UK pairs share it, and the cups use the full unit_cup name here
     * instead of an abbreviation.
     */
    private final int shortNameRes;
    // Factor to the base unit of its kind (mL, g, cm); temperatures use it as a marker
    private final float factor;
    /**
     * This flag is passed to the formatter and allows fraction output. It is true only for
     * the customary volume units, while the mL, L, g and cm units set it to false.
     */
    private final boolean customary;

    /**
     * Arguments run name, abbreviation, factor, customary, short name, which is not the field
     * order, so check each resource's position when adding a unit.
     */
    private Unit(
            int nameRes,
            int abbrevRes,
            float factor,
            boolean customary,
            int shortNameRes
    ) {
        this.nameRes = nameRes;
        this.abbrevRes = abbrevRes;
        this.factor = factor;
        this.customary = customary;
        this.shortNameRes = shortNameRes;
    }

    public int getAbbrevRes() {
        return abbrevRes;
    }

    public int getShortNameRes() {
        return shortNameRes;
    }

    public float getFactor() {
        return factor;
    }

    public int getNameRes() {
        return nameRes;
    }

    public boolean isCustomary() {
        return customary;
    }

    // VOLUME
    public static final class Millilitre extends Unit {
        /**
         * Converting to this unit keeps the source factor as is, e.g. 2 Litre gives 2 * 1000 / 1 =
         * 2000.
         */
        public static final Millilitre INSTANCE = new Millilitre();

        private Millilitre() {
            super(
                    R.string.unit_millilitre,
                    R.string.abrv_unit_millilitre,
                    1f,
                    false,
                    R.string.abrv_unit_millilitre
            );
        }
    }

    /**
     * Example: 1 Litre to CupUs is 1000 / 236.6, about 4.23.
     */
    public static final class Litre extends Unit {
        public static final Litre INSTANCE = new Litre();

        private Litre() {
            super(
                    R.string.unit_litre,
                    R.string.abrv_unit_litre,
                    1000f,
                    false,
                    R.string.abrv_unit_litre
            );
        }
    }

    /**
     * Example: 3 Decilitre to Litre is 3 * 100 / 1000 = 0.3.
     */
    public static final class Decilitre extends Unit {
        public static final Decilitre INSTANCE = new Decilitre();

        private Decilitre() {
            super(
                    R.string.unit_decilitre,
                    R.string.abrv_unit_decilitre,
                    100f,
                    false,
                    R.string.abrv_unit_decilitre
            );
        }
    }

    // MASS
    public static final class Ounce extends Unit {
        public static final Ounce INSTANCE = new Ounce();

        private Ounce() {
            super(
                    R.string.unit_ounce,
                    R.string.abrv_unit_ounce,
                    28.3495f,
                    false,
                    R.string.abrv_unit_ounce
            );
        }
    }

    /**
     * Pound to Ounce is 453.592 / 28.3495, about 16.0, so 1 lb shows about 16 oz.
     */
    public static final class Pound extends Unit {
        public static final Pound INSTANCE = new Pound();

        private Pound() {
            super(R.string.unit_pound, R.string.abrv_unit_pound, 453.592f, false, R.string.abrv_unit_pound);
        }
    }

    /**
     * 1 Kilogram to Gram is 1000 / 1 = 1000; crossing from a mass unit to a volume unit also
     * brings in the ingredient factor in Conversion.
     */
    public static final class Gram extends Unit {
        public static final Gram INSTANCE = new Gram();

        private Gram() {
            super(R.string.unit_gram, R.string.abrv_unit_gram, 1f, false, R.string.abrv_unit_gram);
        }
    }

    public static final class Kilogram extends Unit {
        public static final Kilogram INSTANCE = new Kilogram();

        private Kilogram() {
            super(
                    R.string.unit_kilogram,
                    R.string.abrv_unit_kilogram,
                    1000f,
                    false,
                    R.string.abrv_unit_kilogram
            );
        }
    }

    // TEMPERATURE CONSTANT
    public static final class Fahrenheit extends Unit {
        /**
         * The factor 3 is only a marker, not a scale; Conversion checks for factor 2 on the
         * source, so a Fahrenheit source takes the to-Celsius branch.
         */
        public static final Fahrenheit INSTANCE = new Fahrenheit();

        private Fahrenheit() {
            super(
                    R.string.unit_fahrenheit,
                    R.string.abrv_unit_fahrenheit,
                    3f,
                    false,
                    R.string.abrv_unit_fahrenheit
            );
        }
    }

    /**
     * Factor 2 selects the to-Fahrenheit branch when Celsius is the source: 20 becomes 9 * 20 / 5
     * + 32 = 68.
     */
    public static final class Celsius extends Unit {
        public static final Celsius INSTANCE = new Celsius();

        private Celsius() {
            super(
                    R.string.unit_celsius,
                    R.string.abrv_unit_celsius,
                    2f,
                    false,
                    R.string.abrv_unit_celsius
            );
        }
    }

    // LENGTH
    public static final class Inch extends Unit {
        /**
         * Length unit used as the default for pan targets: 8 Inch to Centimeter is 8 * 2.54 / 1 =
         * 20.32.
         */
        public static final Inch INSTANCE = new Inch();

        private Inch() {
            super(R.string.unit_inch, R.string.abrv_unit_inch, 2.54f, false, R.string.abrv_unit_inch);
        }
    }

    /**
     * Length unit with factor 1, and the only unit MeasureSystem treats as metric.
     */
    public static final class Centimeter extends Unit {
        public static final Centimeter INSTANCE = new Centimeter();

        private Centimeter() {
            super(
                    R.string.unit_centimeter,
                    R.string.abrv_unit_centimeter,
                    1f,
                    false,
                    R.string.abrv_unit_centimeter
            );
        }
    }

    // VOLUME CUSTOMARY
    public static final class TeaspoonUs extends Unit {
        /**
         * US and UK variants of each customary unit share name and short name resources and differ
         * only in abbreviation and factor. Example: TablespoonUs to TeaspoonUs is 14.79 / 4.929,
         * about 3.0.
         */
        public static final TeaspoonUs INSTANCE = new TeaspoonUs();

        private TeaspoonUs() {
            super(
                    R.string.unit_teaspoon,
                    R.string.abrv_unit_teaspoon_us,
                    4.929f,
                    true,
                    R.string.abrv_unit_teaspoon
            );
        }
    }

    /**
     * UK spoons keep round factors: 1 TablespoonUk is 15 / 5 = 3 TeaspoonUk.
     */
    public static final class TeaspoonUk extends Unit {
        public static final TeaspoonUk INSTANCE = new TeaspoonUk();

        private TeaspoonUk() {
            super(
                    R.string.unit_teaspoon,
                    R.string.abrv_unit_teaspoon_uk,
                    5f,
                    true,
                    R.string.abrv_unit_teaspoon
            );
        }
    }

    public static final class TablespoonUs extends Unit {
        public static final TablespoonUs INSTANCE = new TablespoonUs();

        private TablespoonUs() {
            super(
                    R.string.unit_tablespoon,
                    R.string.abrv_unit_tablespoon_us,
                    14.79f,
                    true,
                    R.string.abrv_unit_tablespoon
            );
        }
    }

    public static final class TablespoonUk extends Unit {
        public static final TablespoonUk INSTANCE = new TablespoonUk();

        private TablespoonUk() {
            super(
                    R.string.unit_tablespoon,
                    R.string.abrv_unit_tablespoon_uk,
                    15f,
                    true,
                    R.string.abrv_unit_tablespoon
            );
        }
    }

    /**
     * 1 CupUs to TablespoonUs is 236.6 / 14.79, about 16.0; customary true lets the formatter show
     * such results as fractions.
     */
    public static final class CupUs extends Unit {
        public static final CupUs INSTANCE = new CupUs();

        private CupUs() {
            super(R.string.unit_cup, R.string.abrv_unit_cup_us, 236.6f, true, R.string.unit_cup);
        }
    }

    /**
     * 1 CupUk to TablespoonUk is 250 / 15, about 16.67.
     */
    public static final class CupUk extends Unit {
        public static final CupUk INSTANCE = new CupUk();

        private CupUk() {
            super(R.string.unit_cup, R.string.abrv_unit_cup_uk, 250f, true, R.string.unit_cup);
        }
    }

    /**
     * 1 FluidOunceUs to TablespoonUs is 29.57 / 14.79, about 2.0.
     */
    public static final class FluidOunceUs extends Unit {
        public static final FluidOunceUs INSTANCE = new FluidOunceUs();

        private FluidOunceUs() {
            super(
                    R.string.unit_fluid_ounce,
                    R.string.abrv_unit_fluid_ounce_us,
                    29.57f,
                    true,
                    R.string.abrv_unit_fluid_ounce
            );
        }
    }

    /**
     * Smaller than the US fluid ounce: 1 FluidOunceUk is 28.4 / 29.57, about 0.96 FluidOunceUs.
     */
    public static final class FluidOunceUk extends Unit {
        public static final FluidOunceUk INSTANCE = new FluidOunceUk();

        private FluidOunceUk() {
            super(
                    R.string.unit_fluid_ounce,
                    R.string.abrv_unit_fluid_ounce_uk,
                    28.4f,
                    true,
                    R.string.abrv_unit_fluid_ounce
            );
        }
    }

    /**
     * Example: 1 PintUs to CupUs is 473.2 / 236.6 = 2.
     */
    public static final class PintUs extends Unit {
        public static final PintUs INSTANCE = new PintUs();

        private PintUs() {
            super(
                    R.string.unit_pint,
                    R.string.abrv_unit_pint_us,
                    473.2f,
                    true,
                    R.string.abrv_unit_pint
            );
        }
    }

    /**
     * 1 PintUk to PintUs is 568 / 473.2, about 1.2.
     */
    public static final class PintUk extends Unit {
        public static final PintUk INSTANCE = new PintUk();

        private PintUk() {
            super(
                    R.string.unit_pint,
                    R.string.abrv_unit_pint_uk,
                    568f,
                    true,
                    R.string.abrv_unit_pint
            );
        }
    }

    /**
     * 1 QuartUs to PintUs is 946.3 / 473.2, about 2.0.
     */
    public static final class QuartUs extends Unit {
        public static final QuartUs INSTANCE = new QuartUs();

        private QuartUs() {
            super(
                    R.string.unit_quart,
                    R.string.abrv_unit_quart_us,
                    946.3f,
                    true,
                    R.string.abrv_unit_quart
            );
        }
    }

    /**
     * 1 QuartUk to PintUk is 1136 / 568 = 2; to Litre it is 1136 / 1000 = 1.136.
     */
    public static final class QuartUk extends Unit {
        public static final QuartUk INSTANCE = new QuartUk();

        private QuartUk() {
            super(
                    R.string.unit_quart,
                    R.string.abrv_unit_quart_uk,
                    1136f,
                    true,
                    R.string.abrv_unit_quart
            );
        }
    }
}
