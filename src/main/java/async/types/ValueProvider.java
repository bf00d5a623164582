/*
 * Value source that is also a no-argument Kotlin function, exposing getValue.
 */
package async.types;

public interface ValueProvider<V> extends ValueSource<V>, kotlin.jvm.functions.Function0<V> {

    V getValue();

}
