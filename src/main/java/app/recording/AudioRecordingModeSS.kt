package app.recording

import io.reactivex.Completable

/** Changes the song play mode to audio recording. */
interface AudioRecordingModeSS {
    fun createTransition(): Completable
}
