/*
 * Takes one Completable and returns another one in its place.
 */
package app.error;

import io.reactivex.Completable;

public interface ResultTransformer {
    Completable enhance(Completable source);
}
