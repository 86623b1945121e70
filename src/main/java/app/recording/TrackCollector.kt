package app.recording

import app.model2.SetValue
import app.state.AppState
import app.state.SelectionTarget
import com.dalratix.kotlinmidirulelib.MIDIChannel

/**
 * Collects the MIDI recording's targets from the channels' part assignment and the state (the
 * recording entry and the new recording's state change). Written from its implementer,
 * ActiveTrackCollector.
 */
interface TrackCollector {
    fun collectActiveParts(state: AppState, channelAssignedPart: Map<MIDIChannel, SelectionTarget>): SetValue
}
