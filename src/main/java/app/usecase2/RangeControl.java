package app.usecase2;

import ze.b_2;

/**
 * setRange takes two ints; nothing here requires value1 to be at most value2.
 */
public interface RangeControl {
    b_2 setRange(int value1, int value2);
    b_2 clearRange();
}
