package app.usecase3;

import ze.b_2;

/**
 * Start, stop and reset, each argument-free and returning b_2.
 */
public interface SimpleControl {
    b_2 start();
    b_2 stop();
    b_2 reset();
}
