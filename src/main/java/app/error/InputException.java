package app.error;

/**
 * Thrown for typed text that no further key can turn into a number; the message is shown to the
 * user.
 */
public final class InputException extends RuntimeException {

    /**
     * Unchecked, so callers need no throws clause; the message must suit display.
     */
    public InputException(String message) {
        super(message);
    }
}
