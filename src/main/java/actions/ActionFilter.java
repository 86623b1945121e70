/*
 * Declares one operation that takes a Completable and returns a Completable.
 */
package actions;

import io.reactivex.Completable;

public interface ActionFilter {
    Completable filterAction(Completable originalFirst);
}
