package app.usecase2;

import app.settings7.OpenState;
import ze.b_2;

/**
 * Selection is driven only by the OpenState value the caller passes.
 */
public interface SelectControl {
    b_2 select(OpenState openState);
}
