package app.usecase2;

import ze.b_2;

/**
 * Argument-free toggle; one method can serve other toggle interfaces too.
 */
public interface ToggleControlX0 {
    b_2 toggle();
}
