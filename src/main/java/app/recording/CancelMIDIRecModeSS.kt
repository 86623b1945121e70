package app.recording

import io.reactivex.Completable

/** Leaves MIDI recording for the mode of the selected song. */
interface CancelMIDIRecModeSS {
    fun transition(): Completable
}
