/*
 * Names a MIDI output by its raw string and its transport.
 */
package app.connection3

data class MIDIOutID(
    val rawString: String,
    val type: Transport
)
