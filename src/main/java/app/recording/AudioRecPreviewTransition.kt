package app.recording

import io.reactivex.Completable

/** Changes the song play mode to the preview of an audio recording. */
interface AudioRecPreviewTransition {
    fun transition(): Completable
}
