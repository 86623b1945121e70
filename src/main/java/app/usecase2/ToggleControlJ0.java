package app.usecase2;

import ze.b_2;

/**
 * Nothing is passed, so the caller never chooses the resulting state.
 */
public interface ToggleControlJ0 {
    b_2 toggle();
}
