/*
 * Flips a toggle in one call, returning the outcome as a Completable.
 */
package app.midi2;

import io.reactivex.Completable;

public interface ToggleSwitch {

    Completable toggle();

}
