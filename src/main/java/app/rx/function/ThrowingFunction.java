/*
 * An RxJava Function whose apply maps one value and may throw Exception.
 */
package app.rx.function;

public interface ThrowingFunction<T, R> extends io.reactivex.functions.Function<T, R> {
    R apply(T t) throws Exception;
}
