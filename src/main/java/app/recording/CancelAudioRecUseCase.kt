package app.recording

import io.reactivex.Completable

/** Cancels an audio recording. */
interface CancelAudioRecUseCase {
    fun cancel(): Completable
}
