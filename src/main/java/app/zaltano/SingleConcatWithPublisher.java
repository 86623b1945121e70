/*
 * Builds an Observable that first runs a CompletableSource and then relays every event of a second
 * ObservableSource. subscribeActual gives one ConcatWithObserver to the downstream as its
 * Disposable and subscribes it to the completable. The same observer is later subscribed to the
 * other source, so a single AtomicReference holds whichever upstream Disposable is current, and
 * dispose cancels that one.
 */
package app.zaltano;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class SingleConcatWithPublisher extends Observable {
    public final CompletableSource completable;
    public final ObservableSource other;

    // Forwards the first source's events, then switches to the other source once it completes.
    public static final class ConcatWithObserver extends AtomicReference implements Observer, io.reactivex.CompletableObserver, io.reactivex.disposables.Disposable {
        public ObservableSource other;
        public final Observer downstream;

        public ConcatWithObserver(Observer observer, ObservableSource other) {
            this.other = other;
            this.downstream = observer;
        }

        @Override
        public boolean isDisposed() {
            return io.reactivex.internal.disposables.DisposableHelper.isDisposed((io.reactivex.disposables.Disposable) get());
        }

        @Override
        public void dispose() {
            io.reactivex.internal.disposables.DisposableHelper.dispose(this);
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // replace puts in the new Disposable without disposing the old one, which belongs to
            // the completable that has just completed.
            io.reactivex.internal.disposables.DisposableHelper.replace(this, d);
        }

        @Override
        public void onComplete() {
            // other acts as a one-shot flag. The completable's onComplete finds it set, clears it
            // and subscribes; the other source's onComplete then finds null and completes the
            // downstream.
            ObservableSource source = this.other;
            if (source == null) {
                this.downstream.onComplete();
            } else {
                this.other = null;
                source.subscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }

    public SingleConcatWithPublisher(CompletableSource completable, ObservableSource other) {
        this.completable = completable;
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer observer) {
        ConcatWithObserver parent = new ConcatWithObserver(observer, this.other);
        // onSubscribe runs before the completable is subscribed, so the downstream can dispose
        // straight away.
        observer.onSubscribe(parent);
        this.completable.subscribe(parent);
    }
}
