package app.recording

import io.reactivex.Completable

/** Changes the file name the recording is saved under. */
interface ChangeRecordingFileNameUseCase {
    fun change(name: String): Completable

    // change in the call form the recording screen's actions use
    operator fun invoke(name: String): Completable = change(name)
}
