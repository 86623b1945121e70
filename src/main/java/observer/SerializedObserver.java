package observer;

import app.disposable.b_2;

import pf.f_2;
import pf.h_2;

import ze.o_2;

/**
 * Lets several threads call in while downstream gets one call at a time. A call that arrives
 * during an emission is queued, and z marks the stream as ended.
 */
public final class SerializedObserver implements o_2, b_2 {
    public final o_2 downstream;
    public final boolean delayError;
    public b_2 upstream;
    public boolean emitting;
    public pf.a_2 queue;
    public volatile boolean z;

    public SerializedObserver(o_2 downstream) {
        this(downstream, false);
    }

    public SerializedObserver(o_2 downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void d(b_2 d) {
        if (df.a_2.i(upstream, d)) {
            upstream = d;
            downstream.d(this);
        }
    }

    @Override
    public void h() {
        z = true;
        upstream.h();
    }

    @Override
    public void g(Object object) {
        // z is checked once without the lock as a fast path, and again under it.
        if (z) {
            return;
        }
        // A null item disposes upstream and ends the stream with an error.
        if (object == null) {
            upstream.h();
            g_onNullError();
            return;
        }
        synchronized (this) {
            if (z) {
                return;
            }
            if (emitting) {
                pf.a_2 q = queue;
                if (q == null) {
                    q = new pf.a_2(4);
                    this.queue = q;
                }
                q.c(h_2.j(object));
                return;
            }
            // This thread now owns delivery and drains anything queued meanwhile through b(), so
            // order is kept.
            emitting = true;
        }

        downstream.g(object);

        b();
    }

    private void g_onNullError() {
        onError(f_2.b("onNext called with a null value."));
    }

    @Override
    public void onError(Throwable t) {
        boolean fail = false;
        // After the stream has ended, errors go to uf.a_2.s and never downstream.
        if (z) {
            uf.a_2.s(t);
            return;
        }
        synchronized (this) {
            if (z) {
                fail = true;
            } else if (emitting) {
                z = true;
                pf.a_2 q = queue;
                if (q == null) {
                    q = new pf.a_2(4);
                    this.queue = q;
                }
                Object e = h_2.e(t);
                // With delayError the error goes behind items already queued.
                if (delayError) {
                    q.c(e);
                } else {
                    q.e(e);
                }
                return;
            } else {
                z = true;
                emitting = true;
            }
        }
        if (fail) {
            uf.a_2.s(t);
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
            pf.a_2 q;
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

            if (q.b(downstream)) {
                return;
            }
        }
    }

    @Override
    public void a() {
        if (z) {
            return;
        }
        synchronized (this) {
            if (z) {
                return;
            }
            if (emitting) {
                pf.a_2 q = queue;
                if (q == null) {
                    q = new pf.a_2(4);
                    this.queue = q;
                }
                q.c(h_2.d());
                return;
            }
            z = true;
            emitting = true;
        }

        downstream.a();
    }
}
