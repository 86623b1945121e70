/*
 * Takes a ControlChange2 argument and returns a Completable that signals only completion or an
 * error.
 */
package app.usecase2;

import app.settings7.ControlChange2;
import io.reactivex.Completable;

public interface BindStateControl {
    Completable bindState(ControlChange2 notch);
}
