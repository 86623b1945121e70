package app.registration;

import reactive.Completable;

/**
 * Its shape matches NameResolver and NameFinder, but the types stay separate.
 */
public interface NameLookup {
    Completable lookupByName(String name);
}
