package app.recording

import io.reactivex.Completable

/** Saves the recorded song, or drops it. */
interface SaveRecordedSongUseCase {
    fun save(overwrite: Boolean): Completable

    fun cancel(): Completable
}
