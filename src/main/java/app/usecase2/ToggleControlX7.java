package app.usecase2;

import ze.b_2;

/**
 * Toggle needing no input, distinct only by its interface type.
 */
public interface ToggleControlX7 {
    b_2 toggle();
}
