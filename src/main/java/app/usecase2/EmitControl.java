package app.usecase2;

import app.state.KeyboardPart;
import ze.b_2;

/**
 * Emits for a single KeyboardPart per call.
 */
public interface EmitControl {
    b_2 emit(KeyboardPart keyboardPart);
}
