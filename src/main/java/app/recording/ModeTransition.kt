package app.recording

import io.reactivex.Completable

/** Leaves the preview of a MIDI recording for the mode of the selected song. */
interface ModeTransition {
    val sequenceState: Completable

    fun transition(): Completable
}
