package app.audio3;

import reactive.Completable;

/**
 * One argument-free operation, reported as a Completable.
 */
public interface Triggerable {
    Completable trigger();
}
