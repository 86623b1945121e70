package app.usecase2;

import ze.b_2;

/**
 * No-argument toggle, separate as a type from the other toggle interfaces.
 */
public interface ToggleControlR3 {
    b_2 toggle();
}
