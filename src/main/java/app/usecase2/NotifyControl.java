package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Notifies for one KeyboardPart as the single argument.
 */
public interface NotifyControl {
    b_2 notifyChange(KeyboardPart keyboardPart);
}
