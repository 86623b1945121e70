/*
 * Moves to a long tick with a ControlChange2 and returns a Completable.
 */
package app.usecase2;

import app.settings7.ControlChange2;
import io.reactivex.Completable;

public interface MoveControl {
    Completable moveTo(long tick, ControlChange2 change);
}
