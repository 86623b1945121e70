package app.recording

import io.reactivex.Completable

/** Changes the file name the recording is saved under. */
interface ChangeRecordingFileNameUseCase {
    fun change(name: String): Completable
}
