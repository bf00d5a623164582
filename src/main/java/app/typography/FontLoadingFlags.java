/*
 * Exposes one static flag, which starts false and is never changed here.
 */
package app.typography;

@Deprecated
public class FontLoadingFlags {
    private static boolean disabled = false;

    public static boolean isDisabled() {
        return disabled;
    }
}
