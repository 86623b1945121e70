/*
 * Maps a raw ULong channel number to MidiInputChannel, with zero meaning Off.
 */
package app.converter

import app.song.MidiInputChannel
import app.rx.function.ThrowingFunction
import com.dalratix.kotlinmidirulelib.MIDIChannel

/**
 * ULong の値を [MidiInputChannel] に変換する関数部品、0 は Off として扱う
 * **/
object IdToChannelConverter : ThrowingFunction<ULong, MidiInputChannel> {
    /**
     * Zero is checked first because it never reaches the one-based channel lookup.
     */
    override fun apply(t: ULong): MidiInputChannel =
        if (t == 0UL) {
            MidiInputChannel.Off
        } else {
            // Values from one upward are read as one-based channels; `!!` throws when the lookup
            // finds none.
            val midiCh = MIDIChannel.fromOneBasedValue(t.toLong())!!
            MidiInputChannel.fromMidiChannel(midiCh)
        }
}
