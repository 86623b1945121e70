package app.usecase2;

import ze.b_2;

/**
 * Toggle taking nothing, so the caller cannot request a specific state.
 */
public interface ToggleControlR9 {
    b_2 toggle();
}
