package app.usecase2;

import ze.b_2;

/**
 * Toggle with no argument, so callers cannot name the state they want.
 */
public interface ToggleControlB3 {
    b_2 toggle();
}
