package app.recording

import app.state.AppState
import app.state.SelectionTarget
import com.dalratix.kotlinmidirulelib.MIDIChannel

/** The part each MIDI channel records: from the stored assignment, or from the connected model's defaults. */
interface PartsProvider {
    fun partsForState(state: AppState): Map<MIDIChannel, SelectionTarget>
    fun partsForRecording(state: AppState): Map<MIDIChannel, SelectionTarget>
}
