package app.registration;

import reactive.Completable;

/**
 * This single-method interface looks up by name String and returns a Completable.
 */
public interface NameFinder {
    Completable findByName(String name);
}
