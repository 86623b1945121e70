/*
 * A single execute step returning a Completable.
 */
package app.audio3;

import io.reactivex.Completable;

public interface StartableAction {
    Completable execute();
}
