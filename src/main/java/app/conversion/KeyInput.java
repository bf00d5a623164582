package app.conversion;

import androidx.annotation.NonNull;

/**
 * Closed set of calculator keys. Only digit and decimal keys carry a string; every other key is a
 * shared singleton whose value is null.
 */
public abstract class KeyInput {

    private final String value;

    private KeyInput(String value) { this.value = value; }

    /**
     * Null for every singleton key; only DigitKey and DecimalKey return the string they were built
     * with.
     */
    public final String getValue() { return value; }

    /**
     * Carries the digit text it was created with, so there is one instance per key press rather
     * than a singleton.
     */
    public static final class DigitKey extends KeyInput {
        public DigitKey(@NonNull String v) { super(v); }
    }

    public static final class NegateKey extends KeyInput {
        public static final NegateKey INSTANCE = new NegateKey();
        private NegateKey() { super(null); }
    }

    public static final class ClearKey extends KeyInput {
        public static final ClearKey INSTANCE = new ClearKey();
        private ClearKey() { super(null); }
    }

    public static final class EqualsKey extends KeyInput {
        public static final EqualsKey INSTANCE = new EqualsKey();
        private EqualsKey() { super(null); }
    }

    public static final class AddKey extends KeyInput {
        public static final AddKey INSTANCE = new AddKey();
        private AddKey() { super(null); }
    }

    public static final class SubtractKey extends KeyInput {
        public static final SubtractKey INSTANCE = new SubtractKey();
        private SubtractKey() { super(null); }
    }

    public static final class MultiplyKey extends KeyInput {
        public static final MultiplyKey INSTANCE = new MultiplyKey();
        private MultiplyKey() { super(null); }
    }

    public static final class DivideKey extends KeyInput {
        public static final DivideKey INSTANCE = new DivideKey();
        private DivideKey() { super(null); }
    }

    public static final class PercentKey extends KeyInput {
        public static final PercentKey INSTANCE = new PercentKey();
        private PercentKey() { super(null);
        }
    }

    /**
     * Carries its own text like DigitKey, so the separator shown is whatever string the caller
     * passes in.
     */
    public static final class DecimalKey extends KeyInput {
        public DecimalKey(@NonNull String v) { super(v); }
    }

    public static final class DeleteKey extends KeyInput {
        public static final DeleteKey INSTANCE = new DeleteKey();
        private DeleteKey() { super(null); }
    }
}
