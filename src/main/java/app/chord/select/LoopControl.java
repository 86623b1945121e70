/*
 * Sets the start and end ticks of a loop, each as a Completable.
 */
package app.chord.select;

import io.reactivex.Completable;

public interface LoopControl {

    Completable setLoopStart(long tick);

    Completable setLoopEnd(long tick);
}
