/*
 * Resolves a string name, reporting the outcome through a Completable.
 */
package app.registration;

import io.reactivex.Completable;

public interface NameResolver {
    Completable resolveByName(String name);
}
