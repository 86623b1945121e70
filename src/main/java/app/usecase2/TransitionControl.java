package app.usecase2;

import app.settings7.ControlChange2;
import app.state.TextAlignment;
import ze.b_2;

/**
 * The flag comes first, then notch and alignment; keep that order at call sites.
 */
public interface TransitionControl {
    b_2 transition(boolean flag, ControlChange2 notch, TextAlignment alignment);
}
