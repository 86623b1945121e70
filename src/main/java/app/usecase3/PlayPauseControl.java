package app.usecase3;

import ze.b_2;

/**
 * Play and pause are separate calls, each returning its own b_2.
 */
public interface PlayPauseControl {
    b_2 play();
    b_2 pause();
}
