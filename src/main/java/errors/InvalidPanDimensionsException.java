package errors;

/**
 * Thrown when a resize target has no pan dimensions to store.
 */
public final class InvalidPanDimensionsException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it.
     */
    public InvalidPanDimensionsException(String message) {
        super(message);
    }
}
