package app.usecase2;

import app.settings7.ControlChange2;
import ze.b_2;

/**
 * Binds state from a ControlChange2 notch, which is the sole argument.
 */
public interface BindStateControl {
    b_2 bindState(ControlChange2 notch);
}
