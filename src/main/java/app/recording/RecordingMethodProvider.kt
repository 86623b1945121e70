package app.recording

import app.song.TrackKind
import app.state.AppState

/** Picks the recording method (audio or MIDI) for an overdub and for a new recording. */
interface RecordingMethodProvider {
    fun getMethod(state: AppState): TrackKind
    fun getNewRecordingMethod(state: AppState): TrackKind
}
