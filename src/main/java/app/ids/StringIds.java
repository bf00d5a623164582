/*
 * Holds three int constants, all assigned in the static initializer.
 */
package app.ids;

public final class StringIds {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131099795;
        secondId = 2131099796;
        thirdId = 2131099797;
    }
}
