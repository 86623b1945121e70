package app.usecase3;

import ze.b_2;

/**
 * Single cancel operation with no arguments, returning b_2.
 */
public interface Cancelable {
    b_2 cancel();
}
