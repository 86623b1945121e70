package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Receives for one KeyboardPart as its only input.
 */
public interface ReceiveControl {
    b_2 receive(KeyboardPart keyboardPart);
}
