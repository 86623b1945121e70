package app.usecase3;

import io.reactivex.Completable;

/**
 * Single cancel operation with no arguments, returning Completable.
 */
public interface Cancelable {
    Completable cancel();
}
