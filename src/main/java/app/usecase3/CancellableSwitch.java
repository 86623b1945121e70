/*
 * Pairs an argument-free cancel with setting an enabled flag, and both return Completables.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface CancellableSwitch {
    Completable cancel();
    Completable setEnabled(boolean enabled);
}
