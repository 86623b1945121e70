package app.usecase3;

import io.reactivex.Completable;

/**
 * Single play entry point with no arguments, returning Completable.
 */
public interface Playable {
    Completable play();
}
