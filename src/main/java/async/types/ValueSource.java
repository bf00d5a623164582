/*
 * Marker interface: a Kotlin callable reflection type returning V, adding no members.
 */
package async.types;

public interface ValueSource<V> extends kotlin.reflect.KCallable<V> {

}
