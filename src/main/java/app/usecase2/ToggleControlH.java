package app.usecase2;

import ze.b_2;

/**
 * Parameterless toggle with the same signature as the other toggle interfaces here.
 */
public interface ToggleControlH {
    b_2 toggle();
}
