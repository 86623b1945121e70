/*
 * Seek, rewind, fast-forward and stop commands. A position is given either as a double ratio or in
 * milliseconds, with a stop-after-seek flag.
 */
package app.audio3;

import io.reactivex.Completable;

public interface TimeControl {
   Completable seekRatio(double ratio);

   Completable seekTo(long positionMs, boolean stopAfterSeek);

   Completable seekToAndStop(long positionMs, boolean stopAfterSeek);

   Completable rewind();

   Completable fastForward();

   Completable stopPlayback();
}
