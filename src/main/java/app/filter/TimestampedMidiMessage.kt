/*
 * Pairs a MIDI packet with a timing value. create calls copy() on the packet and the constructor
 * calls it again before storing it, while the message getter returns that stored instance itself.
 */
package app.filter

import app.connection3.MIDIRawPacket as MidiRawPacket
class TimestampedMidiMessage private constructor(
    message: MidiRawPacket,
    val timing: Double
) {
    private val _message: MidiRawPacket = message.copy()
    val message: MidiRawPacket
        get() = _message
    companion object {
        fun create(
            message: MidiRawPacket,
            timing: Double
        ): TimestampedMidiMessage {
            return TimestampedMidiMessage(message.copy(), timing)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimestampedMidiMessage) return false
        if (_message != other._message) return false
        // compareTo is used rather than ==, so two NaN timings count as equal and 0.0 differs from
        // -0.0, which agrees with the Double hashCode used below.
        if (timing.compareTo(other.timing) != 0) return false
        return true
    }
    override fun hashCode(): Int {
        var result = _message.hashCode()
        result = result * 31 + timing.hashCode()
        return result
    }
    override fun toString(): String {
        return "TimestampedMIDIMessage(_message=$_message, timing=$timing)"
    }
}
