package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Sends an event for one KeyboardPart per call.
 */
public interface SendEventControl {
    b_2 sendEvent(KeyboardPart keyboardPart);
}
