package app.usecase3;

import ze.b_2;

/**
 * Toggle takes no argument, so the implementation decides the next state.
 */
public interface ToggleControl {
    b_2 toggle();
}
