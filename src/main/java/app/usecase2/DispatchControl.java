package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Dispatches for one KeyboardPart, which is the only argument.
 */
public interface DispatchControl {
    b_2 dispatch(KeyboardPart keyboardPart);
}
