package app.usecase3;

import ze.b_2;

/**
 * Shuffle is set explicitly rather than toggled.
 */
public interface ShuffleControl {
    b_2 setShuffle(boolean isShuffle);
}
