/*
 * Holds one non-null value and hands it to disposeValue on the first dispose; a null reference
 * afterwards marks the object as disposed.
 */
package app.disposable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable extends AtomicReference implements Disposable {
    public ReferenceDisposable(Object obj) {
        super(Objects.requireNonNull(obj, "value is null"));
    }

    public abstract void disposeValue(Object obj);

    public final boolean isDisposed() {
        return get() == null;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        // getAndSet(null) lets only one of several concurrent callers get the value, so
        // disposeValue runs at most once.
        if (get() != null) {
            Object andSet = getAndSet(null);
            if (andSet != null) {
                disposeValue(andSet);
            }
        }
    }
}
