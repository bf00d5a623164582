package async.types;

/**
 * Marker for a typed key or handle.
 */
public interface Token {

}
