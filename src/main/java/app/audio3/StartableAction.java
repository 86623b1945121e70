package app.audio3;

import reactive.Completable;

/**
 * One start operation, reported through a Completable.
 */
public interface StartableAction {
    Completable execute();
}
