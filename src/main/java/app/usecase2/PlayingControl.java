/*
 * Sets playing from a time and a flag, or stops playing, returning Completables.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface PlayingControl {
    Completable setPlaying(long timeMs, boolean flag);
    Completable stopPlaying();
}
