/*
 * Three integer resource ids, assigned in a static block rather than as constants.
 */
package res.ids;

public final class ResourceIds {

    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131296484;
        secondId = 2131296717;
        thirdId = 2131296845;
    }
}
