/*
 * Models a closed set of unit systems as singleton subclasses, each carrying a fixed int value:
 * Default 0, Alternate 1, Extended 2. AppSettings and volumeUnits store and compare these ints
 * rather than the objects.
 */
package app.conversion;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UnitSystem {
    private final int value;

    private UnitSystem(int i) {
        this.value = i;
    }

    public UnitSystem(int i, DefaultConstructorMarker marker) {
        this(i);
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Default extends UnitSystem {
        public static final Default INSTANCE = new Default();

        private Default() {
            super(0, null);
        }
    }

    public static final class Alternate extends UnitSystem {
        public static final Alternate INSTANCE = new Alternate();

        private Alternate() {
            super(1, null);
        }
    }

    public static final class Extended extends UnitSystem {
        public static final Extended INSTANCE = new Extended();

        private Extended() {
            super(2, null);
        }
    }
}
