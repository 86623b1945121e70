package app.usecase3;

import ze.b_2;

/**
 * Single argument-free refresh returning b_2.
 */
public interface Refreshable {
    b_2 refresh();
}
