/*
 * Builds an Observable from a SingleSource. The single's success value goes through the mapper to
 * produce an ObservableSource, whose items, error and completion are relayed downstream. One
 * FlatMapObserver plays both roles, observing first the single and then the mapped source. As an
 * AtomicReference it holds the current upstream Disposable, which dispose cancels.
 */
package app.zaltano;

import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class SingleFlatMapPublisher extends Observable {
    public final SingleSource source;
    public final Function mapper;

    public static final class FlatMapObserver extends AtomicReference implements Observer, SingleObserver, io.reactivex.disposables.Disposable {
        public final Observer downstream;
        public final Function mapper;

        public FlatMapObserver(Observer observer, Function f) {
            this.downstream = observer;
            this.mapper = f;
        }

        @Override
        public void dispose() {
            io.reactivex.internal.disposables.DisposableHelper.dispose(this);
        }

        public boolean isDisposed() {
            return io.reactivex.internal.disposables.DisposableHelper.isDisposed((io.reactivex.disposables.Disposable) get());
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // This is used for both the single's subscription and the mapped source's; replace
            // puts in the newer Disposable without disposing the earlier one.
            io.reactivex.internal.disposables.DisposableHelper.replace(this, d);
        }

        @Override
        public void onSuccess(Object t) {
            ObservableSource pub;
            try {
                // A mapper failure or a null result goes to downstream.onError, while throwIfFatal
                // rethrows fatal errors.
                pub = (ObservableSource) Objects.requireNonNull(this.mapper.apply(t), "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                this.downstream.onError(ex);
                return;
            }
            // If the downstream disposed while the mapper ran, the mapped source is never
            // subscribed.
            if (!isDisposed()) {
                pub.subscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // An error from the single also arrives here, since both upstreams share this method.
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }

    public SingleFlatMapPublisher(SingleSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer observer) {
        FlatMapObserver parent = new FlatMapObserver(observer, this.mapper);
        // onSubscribe runs before the single is subscribed, so the downstream can dispose before
        // any value arrives.
        observer.onSubscribe(parent);
        this.source.subscribe(parent);
    }
}
