/*
 * Selects a given SongPart and returns the outcome as a Completable.
 */
package app.midi2;

import app.song.SongPart;

import io.reactivex.Completable;

public interface ModeSelector {

    Completable selectMode(
            SongPart mode
    );

}
