/*
 * Supplies a value without arguments, and get may throw any Exception.
 */
package app.rx.function;

public interface ThrowingSupplier<T> {
    T get() throws Exception;
}
