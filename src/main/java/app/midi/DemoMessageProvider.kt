package app.midi

import app.filter.TimestampedMidiMessage
import app.ralrerix.DemoSMFAnalyzerResult
import app.wifi.MidiMessageBatch

/**
 * Hands out the MIDI messages that go with the demo being played, each with its time.
 */
interface DemoMessageProvider : MidiMessageBatch {
    fun setDemoAnalyzerResult(result: DemoSMFAnalyzerResult?)

    fun setKeyboardTranspose(value: Long)

    override fun getTimestampedMessages(): List<TimestampedMidiMessage>

    val demoSetupEvents: List<TimestampedMidiMessage>
}
