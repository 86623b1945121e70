package app.usecase3;

import ze.b_2;

/**
 * start and toggle, both argument-free and returning b_2.
 */
public interface StateToggle {
    b_2 start();
    b_2 toggle();
}
