/*
 * Marker interface joining Kotlin's callable reflection and function types for R.
 */
package async.types;

public interface ResultContinuation<R> extends kotlin.reflect.KCallable<R>, kotlin.Function<R> {

}
