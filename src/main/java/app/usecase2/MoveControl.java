package app.usecase2;

import app.settings7.ControlChange2;
import ze.b_2;

/**
 * Moves to a long tick and carries a ControlChange2 value with it.
 */
public interface MoveControl {
    b_2 moveTo(long tick, ControlChange2 change);
}
