/*
 * Sets an enabled flag or calls previous, and each call returns a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface StepControl {
    Completable setEnabled(boolean enabled);
    Completable previous();
}
