package app.audio3;

import io.reactivex.Completable;

/**
 * Sets a name or resets it; each call returns a Completable.
 */
public interface NamedResettable {
    Completable setName(String name);
    Completable reset();
}
