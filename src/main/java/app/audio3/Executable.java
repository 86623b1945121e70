package app.audio3;

import reactive.Completable;

/**
 * One parameterless operation, reported through a Completable.
 */
public interface Executable {
    Completable execute();
}
