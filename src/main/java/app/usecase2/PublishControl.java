package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Publishes for one KeyboardPart, the counterpart shape of ConsumeControl.
 */
public interface PublishControl {
    b_2 publish(KeyboardPart keyboardPart);
}
