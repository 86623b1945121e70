package app.usecase3;

import ze.b_2;

/**
 * Single argument-free open returning b_2.
 */
public interface Opener {
    b_2 open();
}
