package app.midi

import app.filter.TimestampedMidiMessage
import app.ralrerix.DemoSMFAnalyzerResult

/**
 * Hands out the MIDI messages that go with the demo being played, each with its time.
 */
interface DemoMessageProvider {
    fun setDemoAnalyzerResult(result: DemoSMFAnalyzerResult?)

    fun setKeyboardTranspose(value: Long)

    val timestampedMessages: List<TimestampedMidiMessage>

    val demoSetupEvents: List<TimestampedMidiMessage>

    val blankTime: Double
}
