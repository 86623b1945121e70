package app.scan;

import io.reactivex.Completable;

/**
 * provide takes no arguments and reports its result as Completable.
 */
public interface Provider {
    Completable provide();
}
