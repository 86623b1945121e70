package app.source;

import ze.q_2;

/**
 * Bounds are plain longs, and the signature does not require min <= max.
 */
public interface RangeRepository {
    q_2 getRange(long min, long max);

    q_2 getFrom(long min);

    q_2 getTo(long max);
}
