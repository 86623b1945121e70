package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Pushes for one KeyboardPart, the mirror shape of PullControl.
 */
public interface PushControl {
    b_2 push(KeyboardPart keyboardPart);
}
