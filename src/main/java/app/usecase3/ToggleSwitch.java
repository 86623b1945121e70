/*
 * Exposes a single argument-free toggle that returns a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface ToggleSwitch {
    Completable toggle();
}
