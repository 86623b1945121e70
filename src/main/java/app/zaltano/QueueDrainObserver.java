package app.zaltano;

import java.util.concurrent.atomic.AtomicInteger;

import tf.f_2;
import tf.h_2;

import ze.o_2;

/**
 * The AtomicInteger value counts pending drain requests; only the caller that moves it from 0 runs
 * the drain loop.
 */
public abstract class QueueDrainObserver extends AtomicInteger implements o_2, af.b_2 {
    public final pf.e_2 errorMode;
    public final int prefetch;
    public final pf.b_2 errors = new pf.b_2();
    public f_2 queue;
    public af.b_2 upstream;
    public volatile boolean done;
    public volatile boolean disposed;

    public abstract void disposeInner();

    public abstract void drain();

    public abstract void requestInitial();

    public QueueDrainObserver(int prefetch, pf.e_2 errorMode) {
        this.errorMode = errorMode;
        this.prefetch = prefetch;
    }

    @Override
    public final void d(af.b_2 d) {
        if (df.a_2.i(this.upstream, d)) {
            this.upstream = d;
            // Reuse the upstream's own queue when it offers one.
            if (d instanceof tf.a_2) {
                tf.b_2 qd = (tf.a_2) d;
                int m = qd.e(7);
                // With mode 1, done is set and the queue is drained at once. With mode 2, only
                // later g calls trigger draining.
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
            this.queue = new h_2(this.prefetch);
            requestInitial();
        }
    }

    @Override
    public final void g(Object t) {
        // A null t offers nothing but still triggers a drain.
        if (t != null) {
            this.queue.offer(t);
        }
        drain();
    }

    @Override
    public final void onError(Throwable e) {
        if (this.errors.c(e)) {
            if (this.errorMode == pf.e_2.IMMEDIATE) {
                disposeInner();
            }
            this.done = true;
            drain();
        }
    }

    @Override
    public final void a() {
        this.done = true;
        drain();
    }

    @Override
    public final void h() {
        this.disposed = true;
        this.upstream.h();
        disposeInner();
        this.errors.d();
        // disposed is set first so that a running drain clears the queue itself. The queue is
        // cleared here only when no drain is running.
        if (getAndIncrement() == 0) {
            this.queue.clear();
            onDisposed();
        }
    }

    public void onDisposed() {
    }
}
