/*
 * Offers one argument-free toggle whose outcome arrives as a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface ToggleControl {
    Completable toggle();
}
