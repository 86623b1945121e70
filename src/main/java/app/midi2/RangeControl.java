/*
 * Start and end each take a long pixelsPerTick and a boolean appState, returning a Completable.
 */
package app.midi2;

import io.reactivex.Completable;

public interface RangeControl {

    Completable start(
            long pixelsPerTick,
            boolean appState
    );

    Completable end(
            long pixelsPerTick,
            boolean appState
    );

}
