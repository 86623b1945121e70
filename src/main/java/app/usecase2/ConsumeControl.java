package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Consumes for one KeyboardPart, the counterpart shape of PublishControl.
 */
public interface ConsumeControl {
    b_2 consume(KeyboardPart keyboardPart);
}
