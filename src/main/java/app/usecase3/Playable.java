package app.usecase3;

import ze.b_2;

/**
 * Single play entry point with no arguments, returning b_2.
 */
public interface Playable {
    b_2 play();
}
