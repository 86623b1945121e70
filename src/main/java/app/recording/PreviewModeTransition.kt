package app.recording

import io.reactivex.Completable

/** Changes the song play mode to the preview of a MIDI recording. */
interface PreviewModeTransition {
    fun transition(): Completable
}
