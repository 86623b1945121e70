package app.zaltano;

import java.util.concurrent.atomic.AtomicReference;

import ze.f_2;
import ze.k_2;
import ze.n_2;
import ze.o_2;

public final class SingleConcatWithPublisher extends k_2 {
    public final f_2 completable;
    public final n_2 other;

    // Forwards the first source's events, then switches to the other source once it completes.
    public static final class ConcatWithObserver extends AtomicReference implements o_2, ze.d_2, af.b_2 {
        public n_2 other;
        public final o_2 downstream;

        public ConcatWithObserver(o_2 observer, n_2 other) {
            this.other = other;
            this.downstream = observer;
        }

        @Override
        public void h() {
            df.a_2.a(this);
        }

        @Override
        public void d(af.b_2 d) {
            df.a_2.c(this, d);
        }

        @Override
        public void a() {
            n_2 source = this.other;
            if (source == null) {
                this.downstream.a();
            } else {
                // Clearing other before calling source.b means the next a() reaches downstream
                // instead of switching again.
                this.other = null;
                source.b(this);
            }
        }

        @Override
        public void g(Object t) {
            this.downstream.g(t);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }

    public SingleConcatWithPublisher(f_2 completable, n_2 other) {
        this.completable = completable;
        this.other = other;
    }

    @Override
    public void R0(o_2 observer) {
        // other is copied for each subscriber, because the observer clears its own field when it
        // switches.
        ConcatWithObserver parent = new ConcatWithObserver(observer, this.other);
        // Downstream gets the observer before the completable is subscribed.
        observer.d(parent);
        this.completable.b(parent);
    }
}
