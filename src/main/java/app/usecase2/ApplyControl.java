package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Applies to one KeyboardPart, which is the single argument.
 */
public interface ApplyControl {
    b_2 apply(KeyboardPart keyboardPart);
}
