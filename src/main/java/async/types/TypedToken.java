/*
 * Marker interface making a Kotlin classifier that carries a type parameter.
 */
package async.types;

public interface TypedToken<T> extends kotlin.reflect.KClassifier {

}
