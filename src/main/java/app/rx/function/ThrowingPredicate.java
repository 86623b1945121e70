package app.rx.function;

/**
 * Despite its name, test declares no checked exceptions.
 */
public interface ThrowingPredicate<T> {
    boolean test(T t);
}
