/*
 * Shifts by a long amount, with a flag marking the amount as absolute.
 */
package app.midi2;

import io.reactivex.Completable;

public interface OffsetControl {

    Completable shift(
            long amount,
            boolean absolute
    );

}
