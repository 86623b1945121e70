package app.usecase3;

import ze.b_2;

/**
 * Single argument-free load returning b_2.
 */
public interface Loader {
    b_2 load();
}
