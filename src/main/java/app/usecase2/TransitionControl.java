package app.usecase2;

import app.settings7.ControlChange2;
import app.state.TextAlignment;
import io.reactivex.Completable;

/**
 * The flag comes first, then notch and alignment; keep that order at call sites.
 */
public interface TransitionControl {
    Completable changePedalUpDown(boolean flag, ControlChange2 notch, TextAlignment alignment);

    // The pedal screen's handlers call it under this name
    default Completable transition(boolean flag, ControlChange2 notch, TextAlignment alignment) {
        return changePedalUpDown(flag, notch, alignment);
    }
}
