package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Submits for one KeyboardPart, the same signature shape as many controls here.
 */
public interface SubmitControlC6 {
    b_2 submit(KeyboardPart keyboardPart);
}
