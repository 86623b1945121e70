package app.disposable;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Objects;

import bf.a_2;
import pf.f_2;
import pf.i_2;

/**
 * Holds disposables until it is disposed. After that, every add disposes its argument at once
 * instead of storing it.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    public i_2 disposables;
    public volatile boolean disposed;

    @Override // app.disposable.DisposableContainer
    public boolean remove(Disposable disposable) {
        if (!contains(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override // app.disposable.DisposableContainer
    public boolean add(Disposable disposable) {
        i_2 disposableSet;
        Objects.requireNonNull(disposable, "disposable is null");
        // Double-checked: the volatile read skips the lock after disposal, and the recheck under
        // the lock stops an add that races dispose from being kept.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    disposableSet = this.disposables;
                    // The set is created lazily on the first add and dropped again by clear and
                    // dispose.
                    if (disposableSet == null) {
                        disposableSet = new i_2();
                        this.disposables = disposableSet;
                    }
                    disposableSet.a(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal; the argument is disposed so it never outlives the
        // container.
        disposable.dispose();
        return false;
    }

    @Override // app.disposable.DisposableContainer
    public boolean contains(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            i_2 disposableSet = this.disposables;
            return disposableSet != null && disposableSet.e(disposable);
        }
    }

    public void clear() {
        i_2 disposableSet;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The set is swapped out under the lock and disposed outside it, so dispose callbacks
            // never run while holding this monitor. Unlike dispose, clear leaves the container
            // usable.
            disposableSet = this.disposables;
            this.disposables = null;
        }
        disposeAll(disposableSet);
    }

    /**
     * A null set means nothing is stored. Every member is disposed even if some throw. A single
     * failure is rethrown through f_2.g, and several are wrapped in one CompositeException.
     */
    public void disposeAll(i_2 disposableSet) {
        if (disposableSet == null) {
            return;
        }
        ArrayList arrayList = null;
        for (Object obj : disposableSet.b()) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    a_2.b(th);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(th);
                }
            }
        }
        if (arrayList != null) {
            if (arrayList.size() == 1) {
                throw f_2.g((Throwable) arrayList.get(0));
            }
            throw new CompositeException(arrayList);
        }
    }

    public boolean isDisposed() {
        return this.disposed;
    }

    @Override // app.disposable.Disposable
    public void dispose() {
        i_2 disposableSet;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag is set before the swap, so any add that follows disposes its argument
            // immediately.
            this.disposed = true;
            disposableSet = this.disposables;
            this.disposables = null;
        }
        disposeAll(disposableSet);
    }
}
