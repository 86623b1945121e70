/*
 * Bundles app state, orientation, per-track selection flags and the base and destination MIDI
 * channels.
 */
package app.presenter

import app.model3.SPOrientation
import app.state.AppState
import com.dalratix.kotlinmidirulelib.MIDIChannel

data class MixState(
    val appState: AppState,
    val orientation: SPOrientation,
    val isSelectedTracks: List<Boolean>,
    val mixBaseChannel: MIDIChannel,
    val mixDestinationChannel: MIDIChannel
)
