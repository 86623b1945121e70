package app.disposable;

import java.util.Objects;

import df.b_2;
import ef.a_2;

public interface Disposable {
    /**
     * fromRunnable rejects null and runs the runnable at most once, on the first dispose.
     */
    static Disposable empty() {
        return b_2.INSTANCE;
    }

    static Disposable fromEmptyRunnable() {
        return fromRunnable(a_2.b);
    }

    static Disposable fromRunnable(Runnable runnable) {
        Objects.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }

    void dispose();
}
