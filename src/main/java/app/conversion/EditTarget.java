package app.conversion;

import androidx.annotation.NonNull;

/**
 * Closed set of edit targets: the field or page the keyboard is working on. Only the quantity
 * targets carry a string; every other target is a shared singleton whose value is null.
 */
public abstract class EditTarget {

    private final String value;

    /**
     * Private, so only the nested classes can extend it and the set of targets stays closed.
     */
    private EditTarget(String value) { this.value = value; }

    /**
     * Null for every singleton target; only FromQuantity and ToQuantity return the string they were
     * built with.
     */
    public final String getValue() { return value; }

    /**
     * Carries the quantity text it was created with, so there is one instance per edit rather
     * than a singleton.
     */
    public static final class FromQuantity extends EditTarget {
        /**
         * equals is not overridden, so two FromQuantity targets with the same text are different
         * objects; test with instanceof, not identity.
         */
        public FromQuantity(@NonNull String v) { super(v); }
    }

    public static final class ToResize extends EditTarget {
        /**
         * Each singleton can be compared by identity as well as by instanceof.
         */
        public static final ToResize INSTANCE = new ToResize();
        private ToResize() { super(null); }
    }

    public static final class FromUnit extends EditTarget {
        public static final FromUnit INSTANCE = new FromUnit();
        private FromUnit() { super(null); }
    }

    public static final class ToUnit extends EditTarget {
        public static final ToUnit INSTANCE = new ToUnit();
        private ToUnit() { super(null); }
    }

    public static final class IngredientChoice extends EditTarget {
        public static final IngredientChoice INSTANCE = new IngredientChoice();
        private IngredientChoice() { super(null); }
    }

    public static final class PinsAtBottom extends EditTarget {
        public static final PinsAtBottom INSTANCE = new PinsAtBottom();
        private PinsAtBottom() { super(null); }
    }

    public static final class More extends EditTarget {
        public static final More INSTANCE = new More();
        private More() { super(null); }
    }

    public static final class Pins extends EditTarget {
        public static final Pins INSTANCE = new Pins();
        private Pins() { super(null); }
    }

    public static final class Settings extends EditTarget {
        public static final Settings INSTANCE = new Settings();
        private Settings() { super(null);
        }
    }

    /**
     * Carries its own text like FromQuantity: the result as it was when the target was chosen.
     */
    public static final class ToQuantity extends EditTarget {
        /**
         * Same as FromQuantity: a fresh object per edit, so instanceof is the reliable test.
         */
        public ToQuantity(@NonNull String v) { super(v); }
    }

    public static final class FromResize extends EditTarget {
        public static final FromResize INSTANCE = new FromResize();
        private FromResize() { super(null); }
    }
}
