/*
 * Names two measure systems by id (imperial 0, metric 1) and converts between a length unit and a
 * stored system id.
 */
package app.conversion;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public abstract class MeasureSystem {

    private final int id;

    private MeasureSystem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static final class ImperialSystem extends MeasureSystem {
        public static final ImperialSystem INSTANCE = new ImperialSystem();

        private ImperialSystem() {
            super(0);
        }
    }

    public static final class MetricSystem extends MeasureSystem {
        public static final MetricSystem INSTANCE = new MetricSystem();

        private MetricSystem() {
            super(1);
        }
    }

    public static final SystemLookup lookup = new SystemLookup();

    public static final class SystemLookup {
        private SystemLookup() {}

        /**
         * Only Centimeter maps to the metric id 1; every other unit, Inch or not, gets the
         * imperial id 0.
         */
        public final int idOf(@NonNull Unit unit) {
            Intrinsics.checkNotNullParameter(unit, "unit");
            return (unit instanceof Unit.Centimeter ?
                    MetricSystem.INSTANCE :
                    ImperialSystem.INSTANCE).getId();
        }

        /**
         * Inverse of idOf for the two length units: 1 gives Centimeter and any other id, valid or
         * not, gives Inch, so idOf(unitFor(id)) is 1 only when id is 1.
         */
        @NonNull
        public final Unit unitFor(int id) {
            return id == MetricSystem.INSTANCE.getId() ?
                    Unit.Centimeter.INSTANCE :
                    Unit.Inch.INSTANCE;
        }
    }
}
