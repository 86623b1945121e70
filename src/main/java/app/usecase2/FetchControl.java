/*
 * Fetches by NoteName2 and returns a Completable that signals completion or an error.
 */
package app.usecase2;

import app.settings7.NoteName2;
import io.reactivex.Completable;

public interface FetchControl {
    Completable fetch(NoteName2 noteName);
}
