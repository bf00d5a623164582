package async.types;

public interface ResultContinuation<R> extends Outcome<R>, kotlin.Function<R> {

}
