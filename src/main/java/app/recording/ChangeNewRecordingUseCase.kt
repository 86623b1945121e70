package app.recording

import io.reactivex.Completable

/** Starts a new recording (or leaves it). */
interface ChangeNewRecordingUseCase {
    fun changeRecordingStatus(): Completable

    fun changeWithoutToIdle(): Completable
}
