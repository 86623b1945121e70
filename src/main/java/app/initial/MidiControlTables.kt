package app.initial

import app.model2.BoolValue
import app.state.AppState

/**
 * The MIDI control settings that a model change gives the song state: the note message transmit
 * switch starts off, as the song state's own default has it.
 */
object MidiControlTables {
    fun createState(initialValue: MusicComponentApi, state: AppState): BoolValue = BoolValue(false, false)
}
