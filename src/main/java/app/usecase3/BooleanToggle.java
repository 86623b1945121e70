/*
 * Sets an enabled flag explicitly or flips it, and each call returns a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface BooleanToggle {
    Completable setEnabled(boolean enabled);
    Completable toggle();
}
