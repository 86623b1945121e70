package app.usecase3;

import io.reactivex.Completable;

/**
 * Single argument-free refresh returning Completable.
 */
public interface Refreshable {
    Completable export();
}
