package app.usecase2;

import ze.b_2;

/**
 * A class implementing several toggle interfaces supplies one toggle method that satisfies them
 * all.
 */
public interface ToggleControlO3 {
    b_2 toggle();
}
