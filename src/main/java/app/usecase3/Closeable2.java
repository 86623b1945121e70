package app.usecase3;

import io.reactivex.Completable;

/**
 * Returns Completable, so it does not match java.io.Closeable's void close.
 */
public interface Closeable2 {
    Completable close();
}
