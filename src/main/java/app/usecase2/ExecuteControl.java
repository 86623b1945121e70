package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Runs for one KeyboardPart per call, with no extra options.
 */
public interface ExecuteControl {
    b_2 execute(KeyboardPart keyboardPart);
}
