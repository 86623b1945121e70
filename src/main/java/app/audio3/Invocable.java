package app.audio3;

import reactive.Completable;

/**
 * One argument-free invocation, reported as a Completable.
 */
public interface Invocable {
    Completable invoke();
}
