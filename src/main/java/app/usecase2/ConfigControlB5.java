package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Configures for one KeyboardPart per call, with no other parameter.
 */
public interface ConfigControlB5 {
    b_2 configure(KeyboardPart keyboardPart);
}
