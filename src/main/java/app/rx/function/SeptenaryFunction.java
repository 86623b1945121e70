/*
 * Maps seven arguments of independent types to one result through transform7.
 */
package app.rx.function;

public interface SeptenaryFunction<T1, T2, T3, T4, T5, T6, T7, R> {
    R transform7(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7);
}
