package async.types;

public interface TypedToken<T> extends Token {

}
