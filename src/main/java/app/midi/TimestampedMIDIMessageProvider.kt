package app.midi

import app.filter.TimestampedMidiMessage
import app.ralrerix.LampCommandData
import app.wifi.MidiMessageBatch

/**
 * Hands out the MIDI messages (lamp and guide commands) that go with the audio being played, each
 * with its time: the batch the audio outputs take (its blank time and native ref come from there).
 */
interface TimestampedMIDIMessageProvider : MidiMessageBatch {
    var lampCommandData: LampCommandData?

    var keyboardTranspose: Long

    var songTranspose: Long

    var masterTranspose: Long

    var useSimpleGuideLampCommand: Boolean

    var stopProviding: Boolean

    override fun getTimestampedMessages(): List<TimestampedMidiMessage>
}

// The setters in the call form the transpose, guide lamp and audio play use cases use
fun TimestampedMIDIMessageProvider.setKeyboardTranspose(value: Long) { keyboardTranspose = value }

fun TimestampedMIDIMessageProvider.setSongTranspose(value: Long) { songTranspose = value }

fun TimestampedMIDIMessageProvider.setMasterTranspose(value: Long) { masterTranspose = value }

fun TimestampedMIDIMessageProvider.setStopProviding(value: Boolean) { stopProviding = value }

fun TimestampedMIDIMessageProvider.setLampCommandData(value: LampCommandData?) { lampCommandData = value }
