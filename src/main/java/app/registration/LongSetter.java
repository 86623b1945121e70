/*
 * Sets a boxed Long, which may be null, for one AudioSongID as a Completable.
 */
package app.registration;

import ca.AudioSongID;
import io.reactivex.Completable;

public interface LongSetter {
    Completable setLongValue(AudioSongID songId, Long value);
}
