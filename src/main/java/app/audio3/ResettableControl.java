/*
 * Resets a control, reporting completion through a Completable.
 */
package app.audio3;

import io.reactivex.Completable;

public interface ResettableControl {
    Completable reset();
}
