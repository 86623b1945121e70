/*
 * Maps each item of an Observable to a CompletableSource and runs those sources one after another,
 * completing after the source and every mapped source have finished. subscribeActual first tries
 * ScalarMapHelper for single-value sources. Otherwise a ConcatMapCompletableObserver buffers
 * upstream items through QueueDrainObserver, and its drain loop subscribes InnerObserver to one
 * mapped source at a time. The active flag marks an inner source in flight; inner completion
 * clears it and drains again. Errors collect in the shared AtomicThrowable and end the stream at
 * the point the ErrorMode allows.
 */
package app.zaltano;

import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.fuseable.SimpleQueue;

import io.reactivex.Observable;

public final class CompletableConcatMap extends io.reactivex.Completable {
    public final Observable source;
    public final Function mapper;
    public final io.reactivex.internal.util.ErrorMode errorMode;
    public final int prefetch;

    /**
     * Takes the queue, the error holder and the done and disposed flags from QueueDrainObserver. A
     * single InnerObserver is reused for every mapped source, which is why only one can run at a
     * time.
     */
    public static final class ConcatMapCompletableObserver extends QueueDrainObserver {
        public final io.reactivex.CompletableObserver downstream;
        public final Function mapper;
        public final InnerObserver inner;
        public volatile boolean active;

        /**
         * Stores the current inner source's Disposable in itself. replace puts in each new one
         * without disposing the previous one, which has already terminated by then.
         */
        public static final class InnerObserver extends AtomicReference implements io.reactivex.CompletableObserver {
            public final ConcatMapCompletableObserver parent;

            public InnerObserver(ConcatMapCompletableObserver parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                io.reactivex.internal.disposables.DisposableHelper.replace(this, d);
            }

            @Override
            public void onError(Throwable e) {
                this.parent.onInnerError(e);
            }

            @Override
            public void onComplete() {
                this.parent.onInnerComplete();
            }

            public void dispose() {
                io.reactivex.internal.disposables.DisposableHelper.dispose(this);
            }
        }

        public ConcatMapCompletableObserver(io.reactivex.CompletableObserver observer, Function mapper, io.reactivex.internal.util.ErrorMode errorMode, int prefetch) {
            super(prefetch, errorMode);
            this.downstream = observer;
            this.mapper = mapper;
            this.inner = new InnerObserver(this);
        }

        @Override
        public void disposeInner() {
            this.inner.dispose();
        }

        @Override
        public void requestInitial() {
            // Hands itself to the downstream as the Disposable, so a downstream dispose runs
            // QueueDrainObserver.dispose.
            this.downstream.onSubscribe(this);
        }

        // Subscribes to one mapped source at a time, stopping on errors as the error mode asks.
        @Override
        public void drain() {
            // The counter serves as a work-in-progress gate. Only the caller that moves it up from
            // 0 runs the loop; other calls just increment it, and the loop repeats until
            // decrementAndGet reaches 0, so no signal is lost.
            if (getAndIncrement() == 0) {
                io.reactivex.internal.util.ErrorMode errorMode = this.errorMode;
                SimpleQueue queue = this.queue;
                io.reactivex.CompletableObserver downstream = this.downstream;
                io.reactivex.internal.util.AtomicThrowable errors = this.errors;
                do {
                    io.reactivex.CompletableSource cs;
                    if (this.disposed) {
                        queue.clear();
                        return;
                    } else if (errors.get() == null || !(errorMode == io.reactivex.internal.util.ErrorMode.IMMEDIATE || (errorMode == io.reactivex.internal.util.ErrorMode.BOUNDARY && !this.active))) {
                        // Nothing is polled while an inner source is active; the next item waits
                        // until onInnerComplete clears the flag.
                        if (!this.active) {
                            // done is read before polling, so an item offered just before
                            // completion is still seen. Only done true together with an empty poll
                            // means all work is finished.
                            boolean d = this.done;
                            boolean empty = true;
                            try {
                                Object t = queue.poll();
                                if (t != null) {
                                    io.reactivex.CompletableSource mapped = (io.reactivex.CompletableSource) Objects.requireNonNull(this.mapper.apply(t), "The mapper returned a null CompletableSource");
                                    cs = mapped;
                                    empty = false;
                                } else {
                                    cs = null;
                                }
                            } catch (Throwable ex) {
                                // A mapper failure disposes the upstream, records the error and
                                // terminates right away, whatever the error mode.
                                io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                                this.disposed = true;
                                queue.clear();
                                this.upstream.dispose();
                                errors.addThrowable(ex);
                                ConcatMapCompletableObserver.terminate(errors, downstream);
                                return;
                            }
                            // The upstream has finished and the queue is empty. terminate reports
                            // completion, or under END any error collected so far.
                            if (d && empty) {
                                this.disposed = true;
                                ConcatMapCompletableObserver.terminate(errors, downstream);
                                return;
                            } else if (!empty) {
                                // active is set before subscribing because the inner source may
                                // complete synchronously. That calls drain again, which only bumps
                                // the counter for this loop to pick up.
                                this.active = true;
                                cs.subscribe(this.inner);
                            }
                        }
                    } else {
                        // An error in a stopping mode: pending items are dropped and the error is
                        // reported.
                        this.disposed = true;
                        queue.clear();
                        ConcatMapCompletableObserver.terminate(errors, downstream);
                        return;
                    }
                } while (decrementAndGet() != 0);
            }
        }

        static void terminate(io.reactivex.internal.util.AtomicThrowable errors, io.reactivex.CompletableObserver downstream) {
            // terminate swaps in the TERMINATED marker. A null result means there was no error, so
            // the downstream completes. Getting the marker itself means termination already
            // happened, for example through dispose, so nothing is sent.
            Throwable ex = errors.terminate();
            if (ex == null) {
                downstream.onComplete();
            } else if (ex != io.reactivex.internal.util.ExceptionHelper.TERMINATED) {
                downstream.onError(ex);
            }
        }

        public void onInnerComplete() {
            this.active = false;
            drain();
        }

        public void onInnerError(Throwable ex) {
            // addThrowable fails once errors has been terminated, and such a late error goes to
            // RxJavaPlugins instead.
            if (this.errors.addThrowable(ex)) {
                // In IMMEDIATE and BOUNDARY modes no further items will be run, so the upstream is
                // disposed. END keeps consuming items.
                if (this.errorMode != io.reactivex.internal.util.ErrorMode.END) {
                    this.upstream.dispose();
                }
                this.active = false;
                drain();
            } else {
                io.reactivex.plugins.RxJavaPlugins.onError(ex);
            }
        }
    }

    public CompletableConcatMap(Observable source, Function mapper, io.reactivex.internal.util.ErrorMode errorMode, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.errorMode = errorMode;
        this.prefetch = prefetch;
    }

    @Override
    public void subscribeActual(io.reactivex.CompletableObserver observer) {
        // Single-value sources are handled without a queue; ScalarMapHelper returns false for all
        // other sources.
        if (!ScalarMapHelper.subscribeScalar(this.source, this.mapper, observer)) {
            this.source.subscribe(new ConcatMapCompletableObserver(observer, this.mapper, this.errorMode, this.prefetch));
        }
    }
}
