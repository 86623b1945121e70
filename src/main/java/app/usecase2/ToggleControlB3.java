/*
 * Declares a single toggle that takes no arguments and returns a Completable.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface ToggleControlB3 {
    Completable toggle();
}
