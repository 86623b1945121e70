/*
 * Sets a visible flag and returns a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface VisibilityControl {
    Completable setVisible(boolean visible);
}
