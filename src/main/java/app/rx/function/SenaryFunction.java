/*
 * Maps six arguments of independent types to one result through transform6.
 */
package app.rx.function;

public interface SenaryFunction<T1, T2, T3, T4, T5, T6, R> {
    R transform6(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
}
