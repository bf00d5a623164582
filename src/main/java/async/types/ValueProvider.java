package async.types;

public interface ValueProvider<V> extends ValueSource<V>, x2.a_2<V> {

    V getValue();

}
