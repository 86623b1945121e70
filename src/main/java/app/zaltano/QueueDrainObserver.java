/*
 * The upstream half of a queue-and-drain observer. It receives Observable items into a queue,
 * records completion and errors, and calls the subclass's drain after each signal. Subclasses
 * supply drain, requestInitial to announce themselves downstream, and disposeInner to cancel their
 * inner work. The class extends AtomicInteger to serve as the drain loop's work-in-progress
 * counter, and the queue, done, disposed and errors fields are shared with that loop.
 */
package app.zaltano;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import io.reactivex.Observer;

public abstract class QueueDrainObserver extends AtomicInteger implements Observer, io.reactivex.disposables.Disposable {
    public final io.reactivex.internal.util.ErrorMode errorMode;
    public final int prefetch;
    public final io.reactivex.internal.util.AtomicThrowable errors = new io.reactivex.internal.util.AtomicThrowable();
    public SimpleQueue queue;
    public io.reactivex.disposables.Disposable upstream;
    public volatile boolean done;
    public volatile boolean disposed;

    public abstract void disposeInner();

    public abstract void drain();

    public abstract void requestInitial();

    public QueueDrainObserver(int prefetch, io.reactivex.internal.util.ErrorMode errorMode) {
        this.errorMode = errorMode;
        this.prefetch = prefetch;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        if (io.reactivex.internal.disposables.DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // Reuse the upstream's own queue when it offers one.
            if (d instanceof io.reactivex.internal.fuseable.QueueDisposable) {
                io.reactivex.internal.fuseable.QueueDisposable qd = (io.reactivex.internal.fuseable.QueueDisposable) d;
                // 7 asks for any fusion mode with a boundary, using RxJava's QueueFuseable flags.
                // A result of 1, SYNC, means the upstream queue already holds every item, so done
                // is set and drain runs at once. A result of 2, ASYNC, means items arrive later
                // and onNext only triggers drain.
                int m = qd.requestFusion(7);
                if (m == 1) {
                    this.queue = qd;
                    this.done = true;
                    requestInitial();
                    drain();
                    return;
                } else if (m == 2) {
                    this.queue = qd;
                    requestInitial();
                    return;
                }
            }
            // Without fusion, items are buffered in an unbounded single-producer, single-consumer
            // linked queue whose segments are sized from prefetch.
            this.queue = new SpscLinkedArrayQueue(this.prefetch);
            requestInitial();
        }
    }

    @Override
    public final void onNext(Object t) {
        // A null item, as sent by a fused upstream, is not offered; drain polls the fused queue
        // directly.
        if (t != null) {
            this.queue.offer(t);
        }
        drain();
    }

    @Override
    public final void onError(Throwable e) {
        // A later error is combined with earlier ones. Once errors has been terminated, for
        // example by dispose, addThrowable fails and the error goes to RxJavaPlugins.
        if (this.errors.addThrowable(e)) {
            // IMMEDIATE cancels the running inner source now; the other modes let it finish first.
            if (this.errorMode == io.reactivex.internal.util.ErrorMode.IMMEDIATE) {
                disposeInner();
            }
            this.done = true;
            drain();
        } else {
            io.reactivex.plugins.RxJavaPlugins.onError(e);
        }
    }

    @Override
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.upstream.dispose();
        disposeInner();
        this.errors.terminate();
        // Taking the counter here stops a running drain from racing the clear. If a drain is
        // already running, its disposed check clears the queue instead.
        if (getAndIncrement() == 0) {
            this.queue.clear();
            onDisposed();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    /**
     * A hook that runs after disposal has cleared the queue; empty by default.
     */
    public void onDisposed() {
    }
}
