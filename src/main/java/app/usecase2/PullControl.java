package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Pulls for one KeyboardPart, the mirror shape of PushControl.
 */
public interface PullControl {
    b_2 pull(KeyboardPart keyboardPart);
}
