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

// The setters in the call form the transpose, guide lamp and audio play use cases use
fun TimestampedMIDIMessageProvider.setKeyboardTranspose(value: Long) { keyboardTranspose = value }

fun TimestampedMIDIMessageProvider.setSongTranspose(value: Long) { songTranspose = value }

fun TimestampedMIDIMessageProvider.setMasterTranspose(value: Long) { masterTranspose = value }

fun TimestampedMIDIMessageProvider.setStopProviding(value: Boolean) { stopProviding = value }

fun TimestampedMIDIMessageProvider.setLampCommandData(value: LampCommandData?) { lampCommandData = value }
