package app.registration;

import app.audio.AudioSongId;
import io.reactivex.Completable;

/**
 * The value is a boxed Long, unlike the primitive in LongHandler, so null is expressible.
 */
public interface LongSetter {
    Completable setLongValue(AudioSongId songId, Long value);
}
