/*
 * Sets separate enabled and visible flags, and each call returns a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface FlagSetter {
    Completable setEnabled(boolean enabled);
    Completable setVisible(boolean visible);
}
