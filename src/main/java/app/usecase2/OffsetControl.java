package app.usecase2;

import ze.b_2;

/**
 * setStart and setEnd take one long each, while setOffset adds a boolean.
 */
public interface OffsetControl {
    b_2 setOffset(long timeMs, boolean seconds);
    b_2 setStart(long timeMs);
    b_2 setEnd(long timeMs);
    b_2 clearOffset();
}
