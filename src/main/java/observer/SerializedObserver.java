package observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;

import io.reactivex.Observer;

/**
 * Lets several threads call in while downstream gets one call at a time. A call that arrives
 * during an emission is queued, and done marks the stream as ended.
 */
public final class SerializedObserver implements Observer, Disposable {
    public final Observer downstream;
    public final boolean delayError;
    public Disposable upstream;
    public boolean emitting;
    public io.reactivex.internal.util.AppendOnlyLinkedArrayList queue;
    public volatile boolean done;

    public SerializedObserver(Observer downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (io.reactivex.internal.disposables.DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void dispose() {
        done = true;
        upstream.dispose();
    }

    @Override
    public void onNext(Object object) {
        // done is checked once without the lock as a fast path, and again under it.
        if (done) {
            return;
        }
        // A null item disposes upstream and ends the stream with an error.
        if (object == null) {
            upstream.dispose();
            onNullError();
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                io.reactivex.internal.util.AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new io.reactivex.internal.util.AppendOnlyLinkedArrayList(4);
                    this.queue = q;
                }
                q.add(NotificationLite.next(object));
                return;
            }
            // This thread now owns delivery and drains anything queued meanwhile through emitLoop(), so
            // order is kept.
            emitting = true;
        }

        downstream.onNext(object);

        emitLoop();
    }

    private void onNullError() {
        onError(new NullPointerException("onNext called with a null value."));
    }

    @Override
    public void onError(Throwable t) {
        boolean fail = false;
        // After the stream has ended, errors go to io.reactivex.plugins.RxJavaPlugins.onError and never downstream.
        if (done) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
            return;
        }
        synchronized (this) {
            if (done) {
                fail = true;
            } else if (emitting) {
                done = true;
                io.reactivex.internal.util.AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new io.reactivex.internal.util.AppendOnlyLinkedArrayList(4);
                    this.queue = q;
                }
                Object e = NotificationLite.error(t);
                // With delayError the error goes behind items already queued.
                if (delayError) {
                    q.add(e);
                } else {
                    q.setFirst(e);
                }
                return;
            } else {
                done = true;
                emitting = true;
            }
        }
        if (fail) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
            return;
        }

        downstream.onError(t);
    }

    /**
     * Replays queued notifications to the downstream until the queue is empty
     * or a terminal notification was delivered.
     */
    public void emitLoop() {
        for (;;) {
            io.reactivex.internal.util.AppendOnlyLinkedArrayList q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                // The queue is detached under the lock, so new calls start a fresh queue while
                // this batch replays outside it.
                queue = null;
            }

            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                io.reactivex.internal.util.AppendOnlyLinkedArrayList q = queue;
                if (q == null) {
                    q = new io.reactivex.internal.util.AppendOnlyLinkedArrayList(4);
                    this.queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }
}
