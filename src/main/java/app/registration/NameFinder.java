/*
 * Finds something by its string name, completing through a Completable.
 */
package app.registration;

import io.reactivex.Completable;

public interface NameFinder {
    Completable findByName(String name);
}
