/*
 * Seeks with a ControlChange2 and a TextAlignment and returns a Completable.
 */
package app.usecase2;

import app.settings7.ControlChange2;
import app.state.TextAlignment;
import io.reactivex.Completable;

public interface SeekControlB4 {
    Completable seekTo(ControlChange2 notch, TextAlignment alignment);
}
