/*
 * Exposes a single argument-free toggle, whose result arrives as a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface MuteToggle {
    Completable toggle();
}
