/*
 * Combines two arguments; apply forwards to combine, so it works as an RxJava BiFunction.
 */
package app.rx.function;

public interface BinaryFunction<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
    R combine(T1 t1, T2 t2);

    @Override
    default R apply(T1 t1, T2 t2) {
        return combine(t1, t2);
    }
}
