package app.zaltano;

import io.reactivex.functions.Function;
import io.reactivex.internal.fuseable.ScalarCallable;

import java.util.Objects;

import io.reactivex.CompletableSource;

public abstract class ScalarMapHelper {
    // Handles sources that hold a single ready value without a full subscription; returns false for others.
    public static boolean subscribeScalar(Object source, Function mapper, io.reactivex.CompletableObserver observer) {
        if (!(source instanceof ScalarCallable)) {
            return false;
        }

        Object value;
        CompletableSource target;
        try {
            value = ((ScalarCallable) source).call();
            // A null value skips the mapper and goes to io.reactivex.internal.disposables.EmptyDisposable.a.
            if (value != null) {
                target = (CompletableSource) Objects.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
            } else {
                target = null;
            }
        } catch (Throwable ex) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
            io.reactivex.internal.disposables.EmptyDisposable.error(ex, observer);
            // Returns true even on failure, since the observer has already been handled by
            // io.reactivex.internal.disposables.EmptyDisposable.c.
            return true;
        }

        if (target == null) {
            io.reactivex.internal.disposables.EmptyDisposable.complete(observer);
        } else {
            target.subscribe(observer);
        }
        return true;
    }
}
