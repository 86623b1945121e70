/*
 * Tests a pair of values of two types and returns whether they match.
 */
package app.rx.function;

public interface BinaryPredicate<T, U> {
    boolean matches(T t, U u);
}
