package app.midi

import app.filter.TimestampedMidiMessage
import app.ralrerix.LampCommandData

/**
 * Hands out the MIDI messages (lamp and guide commands) that go with the audio being played, each
 * with its time.
 */
interface TimestampedMIDIMessageProvider {
    var lampCommandData: LampCommandData?

    var keyboardTranspose: Long

    var songTranspose: Long

    var masterTranspose: Long

    var useSimpleGuideLampCommand: Boolean

    var stopProviding: Boolean

    val blankTime: Double

    fun getRef(): Long

    fun getTimestampedMessages(): List<TimestampedMidiMessage>
}
