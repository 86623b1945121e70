package app.recording

import io.reactivex.Completable

/** Saves the recorded song, or drops it. */
interface SaveRecordedSongUseCase {
    fun save(overwrite: Boolean): Completable

    fun cancel(): Completable

    // save in the call form the recording screen's actions use: the confirmation given is the overwrite
    operator fun invoke(emitConfirmation: Boolean): Completable = save(emitConfirmation)
}
