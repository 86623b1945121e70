/*
 * An RxJava Predicate whose test is redeclared with no throws clause.
 */
package app.rx.function;

public interface ThrowingPredicate<T> extends io.reactivex.functions.Predicate<T> {
    boolean test(T t);
}
