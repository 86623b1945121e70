package app.recording

import io.reactivex.Completable

/** Starts, stops and cancels a recording. */
interface RecordingUseCase {
    fun cancel(): Completable

    fun start(): Completable

    fun stop(): Completable
}
