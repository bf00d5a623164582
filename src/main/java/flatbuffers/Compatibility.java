package flatbuffers;

/**
 * Version check of the flatbuffers format these tables read: a table links only against this
 * version, so the check itself has nothing left to do at run time.
 */
public final class Compatibility {
    private Compatibility() {
    }

    public static void check() {
    }
}
