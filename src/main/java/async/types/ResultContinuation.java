package async.types;

public interface ResultContinuation<R> extends Outcome<R>, m2.c_2<R> {

}
