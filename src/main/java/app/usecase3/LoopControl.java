package app.usecase3;

import ze.b_2;

/**
 * An explicit repeat setter paired with an argument-free stop.
 */
public interface LoopControl {
    b_2 setRepeat(boolean enabled);
    b_2 stop();
}
