/*
 * Callback contract that hands one value of type T to its receiver.
 */
package app.common;

public interface ValueSetter<T> {
    void setValue(T value);
}
