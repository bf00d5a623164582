package async.types;

/**
 * Marker for a type that yields a result of type R.
 */
public interface Outcome<R> {

}
