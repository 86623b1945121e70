/*
 * Converts MIDI input channels between MidiInputChannel, the MidiChannelWithOff setting and a
 * plain channel number in which 0 stands for off. Each of the sixteen channel values maps to the
 * MIDIChannel of the same position through fromMidiChannel, and Off maps to ChannelOff in both
 * directions. The reverse getter matches by equality against freshly built fromMidiChannel
 * results, so it depends on equal channels comparing equal. MidiChannelMapper repeats the number
 * conversion and adds a search-based reverse mapping for callers that pass values as arguments.
 */
package app.registration

import com.dalratix.kotlinmidirulelib.MIDIChannel
import app.model3.MidiChannelWithOff
import app.song.MidiInputChannel

/**
 * Channel1 to Channel16 map by position to Ch01 to Ch16. UnrecognizedChannel has no channel to map
 * to and throws AssertionError.
 */
fun MidiInputChannel.Factory.fromChannelSetting(value: MidiChannelWithOff): MidiInputChannel {
    return when (value) {
        // Off is returned as is and is never built through fromMidiChannel.
        MidiChannelWithOff.ChannelOff -> MidiInputChannel.Off

        MidiChannelWithOff.Channel1 -> fromMidiChannel(MIDIChannel.Ch01)

        MidiChannelWithOff.Channel2 -> fromMidiChannel(MIDIChannel.Ch02)

        MidiChannelWithOff.Channel3 -> fromMidiChannel(MIDIChannel.Ch03)

        MidiChannelWithOff.Channel4 -> fromMidiChannel(MIDIChannel.Ch04)

        MidiChannelWithOff.Channel5 -> fromMidiChannel(MIDIChannel.Ch05)

        MidiChannelWithOff.Channel6 -> fromMidiChannel(MIDIChannel.Ch06)

        MidiChannelWithOff.Channel7 -> fromMidiChannel(MIDIChannel.Ch07)

        MidiChannelWithOff.Channel8 -> fromMidiChannel(MIDIChannel.Ch08)

        MidiChannelWithOff.Channel9 -> fromMidiChannel(MIDIChannel.Ch09)

        MidiChannelWithOff.Channel10 -> fromMidiChannel(MIDIChannel.Ch10)

        MidiChannelWithOff.Channel11 -> fromMidiChannel(MIDIChannel.Ch11)

        MidiChannelWithOff.Channel12 -> fromMidiChannel(MIDIChannel.Ch12)

        MidiChannelWithOff.Channel13 -> fromMidiChannel(MIDIChannel.Ch13)

        MidiChannelWithOff.Channel14 -> fromMidiChannel(MIDIChannel.Ch14)

        MidiChannelWithOff.Channel15 -> fromMidiChannel(MIDIChannel.Ch15)

        MidiChannelWithOff.Channel16 -> fromMidiChannel(MIDIChannel.Ch16)

        is MidiChannelWithOff.UnrecognizedChannel -> throw AssertionError()
    }
}

// fromChannelSetting under the name the song category's loader calls it by
fun MidiInputChannel.Factory.toChannelSetting(value: MidiChannelWithOff): MidiInputChannel = fromChannelSetting(value)

/**
 * 0 means off; any other value is read as one-based, so 1 gives Ch01 and 16 gives Ch16.
 */
fun MidiInputChannel.Factory.fromChannelNumber(channelNumber: Long): MidiInputChannel {
    if (channelNumber == 0L) {
        return MidiInputChannel.Off
    } else {
        // A number that fromOneBasedValue rejects with null throws AssertionError instead of
        // falling back to Off.
        val channel = MIDIChannel.Companion.fromOneBasedValue(channelNumber) ?: throw AssertionError()
        return fromMidiChannel(channel)
    }
}

/**
 * Each branch compares this channel with a new fromMidiChannel result, so matching relies on
 * MidiInputChannel's equality. A channel that equals neither Off nor any of the sixteen built
 * channels throws AssertionError.
 */
val MidiInputChannel.toChannelSetting: MidiChannelWithOff
    get() {
        return when (this) {
            MidiInputChannel.Off -> MidiChannelWithOff.ChannelOff

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch01) -> MidiChannelWithOff.Channel1

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch02) -> MidiChannelWithOff.Channel2

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch03) -> MidiChannelWithOff.Channel3

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch04) -> MidiChannelWithOff.Channel4

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch05) -> MidiChannelWithOff.Channel5

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch06) -> MidiChannelWithOff.Channel6

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch07) -> MidiChannelWithOff.Channel7

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch08) -> MidiChannelWithOff.Channel8

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch09) -> MidiChannelWithOff.Channel9

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch10) -> MidiChannelWithOff.Channel10

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch11) -> MidiChannelWithOff.Channel11

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch12) -> MidiChannelWithOff.Channel12

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch13) -> MidiChannelWithOff.Channel13

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch14) -> MidiChannelWithOff.Channel14

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch15) -> MidiChannelWithOff.Channel15

            MidiInputChannel.Factory.fromMidiChannel(MIDIChannel.Ch16) -> MidiChannelWithOff.Channel16
            else -> throw AssertionError()
        }
    }

/**
 * The same mappings for callers that hand the factory or the channel in as an argument.
 */
object MidiChannelMapper {
    /**
     * Delegates to the factory extension, so 0 gives Off and every other number is treated as
     * one-based.
     */
    fun fromChannelNumber(factory: MidiInputChannel.Factory, channelNumber: Long): MidiInputChannel =
        factory.fromChannelNumber(channelNumber)

    // The channel setting that fromChannelSetting maps back to this channel
    fun toPartValue(channel: MidiInputChannel): MidiChannelWithOff =
        MidiChannelWithOff.values.first { MidiInputChannel.fromChannelSetting(it) == channel }
}
