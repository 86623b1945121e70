/*
 * Maps each MIDI channel to the song keyboard part of the same number, Ch01 to SongCh01 through
 * Ch16 to SongCh16. The when has no else branch, so it compiles only while every MIDIChannel
 * constant is listed. The object form simply delegates to the extension, so both stay identical.
 */
package app.midi2

import app.state.KeyboardPart
import com.dalratix.kotlinmidirulelib.MIDIChannel

fun MIDIChannel.toSongChannel(): KeyboardPart =
    when (this) {
        MIDIChannel.Ch01 -> KeyboardPart.SongCh01
        MIDIChannel.Ch02 -> KeyboardPart.SongCh02
        MIDIChannel.Ch03 -> KeyboardPart.SongCh03
        MIDIChannel.Ch04 -> KeyboardPart.SongCh04
        MIDIChannel.Ch05 -> KeyboardPart.SongCh05
        MIDIChannel.Ch06 -> KeyboardPart.SongCh06
        MIDIChannel.Ch07 -> KeyboardPart.SongCh07
        MIDIChannel.Ch08 -> KeyboardPart.SongCh08
        MIDIChannel.Ch09 -> KeyboardPart.SongCh09
        MIDIChannel.Ch10 -> KeyboardPart.SongCh10
        MIDIChannel.Ch11 -> KeyboardPart.SongCh11
        MIDIChannel.Ch12 -> KeyboardPart.SongCh12
        MIDIChannel.Ch13 -> KeyboardPart.SongCh13
        MIDIChannel.Ch14 -> KeyboardPart.SongCh14
        MIDIChannel.Ch15 -> KeyboardPart.SongCh15
        MIDIChannel.Ch16 -> KeyboardPart.SongCh16
    }

/**
 * The same mapping for callers that hand the channel in as an argument.
 */
object MidiChannelMapper {
    fun toSongChannel(channel: MIDIChannel): KeyboardPart = channel.toSongChannel()
}
