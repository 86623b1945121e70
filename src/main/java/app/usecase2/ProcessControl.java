package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Processes a single KeyboardPart per call.
 */
public interface ProcessControl {
    b_2 process(KeyboardPart keyboardPart);
}
