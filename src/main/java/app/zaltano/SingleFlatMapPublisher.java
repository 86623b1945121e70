package app.zaltano;

import app.rx.function.i_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import ze.k_2;
import ze.n_2;
import ze.o_2;
import ze.s_2;
import ze.u_2;

public final class SingleFlatMapPublisher extends k_2 {
    public final u_2 source;
    public final i_2 mapper;

    /**
     * Maps the single value to a Publisher and forwards that Publisher's items, error and
     * completion unchanged.
     */
    public static final class FlatMapObserver extends AtomicReference implements o_2, s_2, af.b_2 {
        public final o_2 downstream;
        public final i_2 mapper;

        public FlatMapObserver(o_2 observer, i_2 f) {
            this.downstream = observer;
            this.mapper = f;
        }

        @Override
        public void h() {
            df.a_2.a(this);
        }

        public boolean isDisposed() {
            return df.a_2.b((af.b_2) get());
        }

        @Override
        public void d(af.b_2 d) {
            df.a_2.c(this, d);
        }

        @Override
        public void b(Object t) {
            n_2 pub;
            try {
                // A throwing mapper or a null Publisher goes straight to downstream.onError.
                pub = (n_2) Objects.requireNonNull(this.mapper.apply(t), "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                bf.a_2.b(ex);
                this.downstream.onError(ex);
                return;
            }
            // Disposal between receiving the value and mapping it skips subscribing to the
            // Publisher.
            if (!isDisposed()) {
                pub.b(this);
            }
        }

        @Override
        public void g(Object t) {
            this.downstream.g(t);
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void a() {
            this.downstream.a();
        }
    }

    public SingleFlatMapPublisher(u_2 source, i_2 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void R0(o_2 observer) {
        FlatMapObserver parent = new FlatMapObserver(observer, this.mapper);
        // Downstream gets the observer before the source is subscribed, so it can dispose early.
        observer.d(parent);
        this.source.a(parent);
    }
}
