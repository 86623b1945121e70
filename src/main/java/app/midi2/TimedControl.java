/*
 * Takes a delay in milliseconds and a boolean, returning a Completable.
 */
package app.midi2;

import io.reactivex.Completable;

public interface TimedControl {

    Completable schedule(
            long delayMillis,
            boolean value
    );

}
