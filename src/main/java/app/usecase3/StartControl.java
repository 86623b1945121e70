/*
 * Offers one argument-free start that returns a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface StartControl {
    Completable start();
}
