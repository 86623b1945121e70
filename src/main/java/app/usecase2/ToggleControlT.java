package app.usecase2;

import ze.b_2;

/**
 * Parameterless toggle whose state lives entirely in the implementation.
 */
public interface ToggleControlT {
    b_2 toggle();
}
