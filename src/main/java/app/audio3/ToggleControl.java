/*
 * Flips a state, reporting completion through a Completable.
 */
package app.audio3;

import io.reactivex.Completable;

public interface ToggleControl {
    Completable toggle();
}
