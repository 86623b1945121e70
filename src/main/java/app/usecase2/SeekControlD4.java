/*
 * Takes the same argument types as the seekTo method of SeekControlB4, under the name seekWith,
 * and returns a Completable.
 */
package app.usecase2;

import app.settings7.ControlChange2;
import app.state.TextAlignment;
import io.reactivex.Completable;

public interface SeekControlD4 {
    Completable seekWith(ControlChange2 notch, TextAlignment alignment);
}
