package app.usecase3;

import ze.b_2;

/**
 * Single argument-free begin returning b_2.
 */
public interface Beginner {
    b_2 begin();
}
