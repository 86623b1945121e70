package observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.NotificationLite;

import io.reactivex.Observer;

/**
 * Lets several threads call in while downstream gets one call at a time. A call that arrives
 * during an emission is queued, and z marks the stream as ended.
 */
public final class SerializedObserver implements Observer, Disposable {
    public final Observer downstream;
    public final boolean delayError;
    public Disposable upstream;
    public boolean emitting;
    public io.reactivex.internal.util.AppendOnlyLinkedArrayList queue;
    public volatile boolean z;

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
        z = true;
        upstream.dispose();
    }

    @Override
    public void onNext(Object object) {
        // z is checked once without the lock as a fast path, and again under it.
        if (z) {
            return;
        }
        // A null item disposes upstream and ends the stream with an error.
        if (object == null) {
            upstream.dispose();
            g_onNullError();
            return;
        }
        synchronized (this) {
            if (z) {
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
            // This thread now owns delivery and drains anything queued meanwhile through b(), so
            // order is kept.
            emitting = true;
        }

        downstream.onNext(object);

        b();
    }

    private void g_onNullError() {
        onError(new NullPointerException("onNext called with a null value."));
    }

    @Override
    public void onError(Throwable t) {
        boolean fail = false;
        // After the stream has ended, errors go to io.reactivex.plugins.RxJavaPlugins.s and never downstream.
        if (z) {
            io.reactivex.plugins.RxJavaPlugins.onError(t);
            return;
        }
        synchronized (this) {
            if (z) {
                fail = true;
            } else if (emitting) {
                z = true;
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
                z = true;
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
    public void b() {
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
        if (z) {
            return;
        }
        synchronized (this) {
            if (z) {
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
            z = true;
            emitting = true;
        }

        downstream.onComplete();
    }
}
