package app.usecase2;

import ze.b_2;

/**
 * Identical toggle signature to ToggleControlO3 and ToggleControlO6; only the interface type
 * differs.
 */
public interface ToggleControlO9 {
    b_2 toggle();
}
