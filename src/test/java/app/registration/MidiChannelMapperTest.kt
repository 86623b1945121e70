package app.registration

import app.model3.MidiChannelWithOff
import app.song.MidiInputChannel
import org.junit.Assert.assertEquals
import org.junit.Test

class MidiChannelMapperTest {
    @Test
    fun recalledMidiChannelSettingRoundTrips() {
        // A registration keeps its MIDI input channel as the protobuf setting; recall maps it to the
        // state's channel, and storing maps it back.
        val channel = MidiInputChannel.fromChannelSetting(MidiChannelWithOff.Channel5)
        assertEquals(MidiInputChannel.OnCh05, channel)
        assertEquals(MidiChannelWithOff.Channel5, channel.toChannelSetting)
        // Channel numbers count from one; 0 is off.
        assertEquals(MidiInputChannel.Off, MidiInputChannel.fromChannelNumber(0))
        assertEquals(MidiInputChannel.OnCh16, MidiInputChannel.fromChannelNumber(16))
    }
}
