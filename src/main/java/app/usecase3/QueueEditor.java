/*
 * Adds, removes or moves one SongRef, and each call returns a Completable.
 */
package app.usecase3;

import app.audio.SongRef;
import io.reactivex.Completable;

public interface QueueEditor {
    Completable add(SongRef song);
    Completable remove(SongRef song);
    Completable move(SongRef song);
}
