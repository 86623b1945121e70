package app.audio3;

import reactive.Completable;

/**
 * One parameterless operation, reported as a Completable.
 */
public interface Executable6 {
    Completable execute();
}
