package app.usecase3;

import ze.b_2;

/**
 * The position is a single long; the signature does not fix its unit.
 */
public interface Seekable {
    b_2 seek(long pullPercent);
}
