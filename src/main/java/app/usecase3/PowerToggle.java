package app.usecase3;

import ze.b_2;

/**
 * Single argument-free toggle returning b_2.
 */
public interface PowerToggle {
    b_2 toggle();
}
