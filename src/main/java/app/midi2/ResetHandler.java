/*
 * Performs a reset and returns its outcome as a Completable.
 */
package app.midi2;

import io.reactivex.Completable;

public interface ResetHandler {

    Completable reset();

}
