package app.usecase2;

import ze.b_2;

/**
 * Argument-free toggle, distinct by type from the other toggle interfaces.
 */
public interface ToggleControlO6 {
    b_2 toggle();
}
