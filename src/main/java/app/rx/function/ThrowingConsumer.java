/*
 * Consumes one value, and accept may throw any Throwable, checked or unchecked.
 */
package app.rx.function;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Throwable;
}
