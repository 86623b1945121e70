/*
 * Looks up an entry by string name and returns a Completable.
 */
package app.registration;

import io.reactivex.Completable;

public interface NameLookup {
    Completable lookupByName(String name);
}
