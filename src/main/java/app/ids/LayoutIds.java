/*
 * Holds one int constant, assigned in the static initializer.
 */
package app.ids;

public final class LayoutIds {
    public static final int resourceId;

    static {
        resourceId = 2130903879;
    }
}
