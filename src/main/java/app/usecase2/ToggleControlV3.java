package app.usecase2;

import ze.b_2;

/**
 * Toggle with no parameters, like the other toggle interfaces in this package.
 */
public interface ToggleControlV3 {
    b_2 toggle();
}
