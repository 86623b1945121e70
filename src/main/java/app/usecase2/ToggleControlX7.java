/*
 * Has one toggle operation with no arguments, and its completion comes through a Completable.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface ToggleControlX7 {
    Completable toggle();
}
