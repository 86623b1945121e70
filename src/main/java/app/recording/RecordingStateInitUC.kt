package app.recording

import io.reactivex.Completable

/** Initializes the recording state for the connected model. */
interface RecordingStateInitUC {
    fun transition(): Completable
}
