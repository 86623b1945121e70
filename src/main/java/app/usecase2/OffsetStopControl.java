package app.usecase2;

import ze.b_2;

/**
 * setOffsetStop takes a long id and a switchModel flag; clearStop takes none.
 */
public interface OffsetStopControl {
    b_2 setOffsetStop(long id, boolean switchModel);

    b_2 clearStop();
}
