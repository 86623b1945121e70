/*
 * Holds a set of Disposable items that can be released together. add stores an item unless the
 * container is already disposed, in which case the item is disposed at once. dispose marks the
 * container for good and releases every stored item, while clear releases them but keeps accepting
 * new ones. Each state change reads disposed without a lock, then checks it again under
 * synchronized(this). The set is swapped to null inside the lock but disposed outside it, so item
 * callbacks run without the monitor held.
 */
package app.disposable;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public OpenHashSet disposables;
    public volatile boolean disposed;

    @Override // app.disposable.DisposableContainer
    public boolean remove(Disposable disposable) {
        // An item that is not held, or any item once the container is disposed, gives false and is
        // left untouched.
        if (!contains(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override // app.disposable.DisposableContainer
    public boolean add(Disposable disposable) {
        OpenHashSet disposableSet;
        Objects.requireNonNull(disposable, "disposable is null");
        // The volatile read skips the lock once disposed; the repeated check under the lock
        // catches a dispose that happened in between.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    disposableSet = this.disposables;
                    if (disposableSet == null) {
                        disposableSet = new OpenHashSet();
                        this.disposables = disposableSet;
                    }
                    disposableSet.a(disposable);
                    return true;
                }
            }
        }
        // Reached only when disposed: the caller's item is released rather than kept, and false
        // reports that it was not stored.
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
            OpenHashSet disposableSet = this.disposables;
            return disposableSet != null && disposableSet.e(disposable);
        }
    }

    public void clear() {
        OpenHashSet disposableSet;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            disposableSet = this.disposables;
            // Nulling the field under the lock hands the old set to this call alone, so concurrent
            // clears never dispose the same item twice.
            this.disposables = null;
        }
        disposeAll(disposableSet);
    }

    /**
     * A null set means nothing is stored. Every member is disposed even if some throw. A single
     * failure is rethrown through ExceptionHelper.g, and several are wrapped in one CompositeException.
     */
    public void disposeAll(OpenHashSet disposableSet) {
        if (disposableSet == null) {
            return;
        }
        ArrayList arrayList = null;
        for (Object obj : disposableSet.b()) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    Exceptions.b(th);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(th);
                }
            }
        }
        if (arrayList != null) {
            if (arrayList.size() == 1) {
                throw ExceptionHelper.g((Throwable) arrayList.get(0));
            }
            throw new CompositeException(arrayList);
        }
    }

    public boolean isDisposed() {
        return this.disposed;
    }

    @Override // io.reactivex.disposables.Disposable
    public void dispose() {
        OpenHashSet disposableSet;
        if (this.disposed) {
            return;
        }
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            disposableSet = this.disposables;
            this.disposables = null;
        }
        disposeAll(disposableSet);
    }
}
