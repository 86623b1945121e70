package app.usecase3;

import ze.b_2;

/**
 * Declares both pause and stop, plus resume separate from play.
 */
public interface Transport {
    b_2 play();
    b_2 pause();
    b_2 stop();
    b_2 resume();
}
