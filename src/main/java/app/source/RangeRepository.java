package app.source;

import io.reactivex.Single;

/**
 * Bounds are plain longs, and the signature does not require min <= max.
 */
public interface RangeRepository {
    Single getRange(long min, long max);

    Single getFrom(long min);

    Single getTo(long max);
}
