/*
 * Offers confirm and cancel as two argument-free calls, each returning a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface CancelableAction {
    Completable confirm();
    Completable cancel();
}
