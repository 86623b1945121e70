package app.usecase3;

import ze.b_2;

/**
 * Offers pause and toggle in addition to start and stop.
 */
public interface MultiControl {
    b_2 start();
    b_2 stop();
    b_2 pause();
    b_2 toggle();
}
