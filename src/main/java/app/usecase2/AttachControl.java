package app.usecase2;

import app.settings7.VariableFixMode;
import ze.b_2;

/**
 * The VariableFixMode value is the only input to attach.
 */
public interface AttachControl {
    b_2 attach(VariableFixMode variablefixmode);
}
