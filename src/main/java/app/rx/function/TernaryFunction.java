/*
 * Maps three arguments of independent types to one result through transform3.
 */
package app.rx.function;

public interface TernaryFunction<T1, T2, T3, R> {
    R transform3(T1 t1, T2 t2, T3 t3);
}
