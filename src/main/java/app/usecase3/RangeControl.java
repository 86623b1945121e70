package app.usecase3;

import ze.b_2;

/**
 * setStart and setEnd take no value, so the position is held by the implementation.
 */
public interface RangeControl {
    b_2 setStart();
    b_2 setEnd();
}
