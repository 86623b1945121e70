package app.audio3;

import reactive.Completable;

/**
 * A single reset, reported as a Completable.
 */
public interface ResettableControl {
    Completable reset();
}
