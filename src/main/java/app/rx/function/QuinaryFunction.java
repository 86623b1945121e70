/*
 * Maps five arguments of independent types to one result through transform5.
 */
package app.rx.function;

public interface QuinaryFunction<T1, T2, T3, T4, T5, R> {
    R transform5(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
}
