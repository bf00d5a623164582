package async.types;

public interface ValueSource<V> extends Outcome<V> {

}
