/*
 * Maps protobuf enum integers to fixed singleton objects: 0 is off, 1 through 16 are channels, and
 * any other number is wrapped in UnrecognizedChannel. Decoding goes through the companion's
 * fromValue, which searches the lazily built values list. Equality and hashing look only at the
 * integer, so a wrapped value compares equal to the singleton with the same number.
 */
package app.model3

import pbandk.Message

sealed class MidiChannelWithOff(
    override val value: Int,
    val name: String? = null,
) : Message.Enum {
    /**
     * Only value is compared, so UnrecognizedChannel(3) equals Channel3, and two
     * UnrecognizedChannel(40) instances are equal; hashCode uses the same integer to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean = other is MidiChannelWithOff && other.value == value
    override fun hashCode(): Int = value.hashCode()
    /**
     * name is null only for UnrecognizedChannel, which prints as UNRECOGNIZED, for example
     * PBMIDIChannelWithOff.UNRECOGNIZED(value=40).
     */
    override fun toString(): String = "PBMIDIChannelWithOff.${name ?: "UNRECOGNIZED"}(value=$value)"

    object ChannelOff : MidiChannelWithOff(0, "MIDI_CHANNEL_OFF")

    object Channel1 : MidiChannelWithOff(1, "MIDI_CHANNEL_ON_CH1")

    object Channel2 : MidiChannelWithOff(2, "MIDI_CHANNEL_ON_CH2")

    object Channel3 : MidiChannelWithOff(3, "MIDI_CHANNEL_ON_CH3")

    object Channel4 : MidiChannelWithOff(4, "MIDI_CHANNEL_ON_CH4")

    object Channel5 : MidiChannelWithOff(5, "MIDI_CHANNEL_ON_CH5")

    object Channel6 : MidiChannelWithOff(6, "MIDI_CHANNEL_ON_CH6")

    object Channel7 : MidiChannelWithOff(7, "MIDI_CHANNEL_ON_CH7")

    object Channel8 : MidiChannelWithOff(8, "MIDI_CHANNEL_ON_CH8")

    object Channel9 : MidiChannelWithOff(9, "MIDI_CHANNEL_ON_CH9")

    object Channel10 : MidiChannelWithOff(10, "MIDI_CHANNEL_ON_CH10")

    object Channel11 : MidiChannelWithOff(11, "MIDI_CHANNEL_ON_CH11")

    object Channel12 : MidiChannelWithOff(12, "MIDI_CHANNEL_ON_CH12")

    object Channel13 : MidiChannelWithOff(13, "MIDI_CHANNEL_ON_CH13")

    object Channel14 : MidiChannelWithOff(14, "MIDI_CHANNEL_ON_CH14")

    object Channel15 : MidiChannelWithOff(15, "MIDI_CHANNEL_ON_CH15")

    object Channel16 : MidiChannelWithOff(16, "MIDI_CHANNEL_ON_CH16")

    /**
     * A value that matches none of the known channels.
     */
    class UnrecognizedChannel(value: Int) : MidiChannelWithOff(value)

    companion object : Message.Enum.Companion<MidiChannelWithOff> {
        private val valuesLazy =
            lazy {
                    // Holds every known value exactly once, so each search in fromValue has at
                    // most one match.
                    listOf(
                        ChannelOff,
                        Channel1,
                        Channel2,
                        Channel3,
                        Channel4,
                        Channel5,
                        Channel6,
                        Channel7,
                        Channel8,
                        Channel9,
                        Channel10,
                        Channel11,
                        Channel12,
                        Channel13,
                        Channel14,
                        Channel15,
                        Channel16,
                    )
                }

        val values: List<MidiChannelWithOff> by valuesLazy

        /**
         * Linear search over the 17 known entries: fromValue(16) returns Channel16, while
         * fromValue(17) or fromValue(-1) returns a new UnrecognizedChannel on every call.
         */
        override fun fromValue(value: Int): MidiChannelWithOff = values.find { it.value == value } ?: UnrecognizedChannel(value)
    }
}
