package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Loads for one KeyboardPart, which is the sole input.
 */
public interface LoadControl {
    b_2 load(KeyboardPart keyboardPart);
}
