package app.usecase3;

import ze.b_2;

/**
 * Start and stop only; no pause or reset is declared.
 */
public interface StartStop {
    b_2 start();
    b_2 stop();
}
