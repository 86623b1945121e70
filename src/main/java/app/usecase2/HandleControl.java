package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Handles a single KeyboardPart, the same shape as ProcessControl, PushControl and PullControl.
 */
public interface HandleControl {
    b_2 handle(KeyboardPart keyboardPart);
}
