/*
 * Sets one boolean flag on or off, returning the outcome as a Completable.
 */
package app.midi2;

import io.reactivex.Completable;

public interface FlagControl {

    Completable setFlag(
            boolean enabled
    );

}
