/*
 * A release action with three factories: empty gives a no-op, fromRunnable wraps a non-null
 * Runnable in a RunnableDisposable, and fromEmptyRunnable wraps Functions.b.
 */
package app.disposable;

import java.util.Objects;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;

public interface Disposable {
    static Disposable empty() {
        return () -> { };
    }

    static Disposable fromEmptyRunnable() {
        return fromRunnable(Functions.b);
    }

    static Disposable fromRunnable(Runnable runnable) {
        Objects.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }

    void dispose();
}
