package app.usecase3;

import ze.b_2;

/**
 * Play paired with stop instead of pause; both take no arguments.
 */
public interface PlayStopControl {
    b_2 play();
    b_2 stop();
}
