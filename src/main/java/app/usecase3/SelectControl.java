/*
 * Selects one SongRef track and reports the outcome through a Completable.
 */
package app.usecase3;

import app.audio.SongRef;
import io.reactivex.Completable;

public interface SelectControl {
    Completable select(SongRef track);
}
