/*
 * Converts between stored Long codes and MidiInputChannel, and gives each channel its UI string
 * key. Code 0 means Off. Any other code goes through MIDIChannel's one-based lookup, and
 * getChannelCode reports the one-based number back.
 */
@file:JvmName("MidiChannelKt")

package app.mapping

import app.song.MidiInputChannel
import com.dalratix.kotlinmidirulelib.MIDIChannel

/**
 * MidiInputChannelへ
 */
fun MidiInputChannel.Factory.toChannelSetting(value: Long): MidiInputChannel {
    // Zero is handled before the MIDIChannel lookup, so Off never reaches fromOneBasedValue.
    return if (value == 0L) {
        MidiInputChannel.Off
    } else {
        // The lookup is force-unwrapped, so a value fromOneBasedValue rejects, such as a negative
        // number, throws NullPointerException. The value is one-based, so 3 is read as the third
        // channel, not as index 3.
        val midiChannel = MIDIChannel.fromOneBasedValue(value)!!
        MidiInputChannel.fromMidiChannel(midiChannel)
    }
}

fun MidiInputChannel.getChannelKey(): String {
    // This when has no else branch, so it must cover every channel; a new MidiInputChannel member
    // needs a key here before this compiles.
    return when (this) {
        MidiInputChannel.Off -> "LSKey_UI_SongScoreChannelSetTr1_Off"
        MidiInputChannel.OnCh01 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch1"
        MidiInputChannel.OnCh02 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch2"
        MidiInputChannel.OnCh03 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch3"
        MidiInputChannel.OnCh04 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch4"
        MidiInputChannel.OnCh05 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch5"
        MidiInputChannel.OnCh06 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch6"
        MidiInputChannel.OnCh07 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch7"
        MidiInputChannel.OnCh08 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch8"
        MidiInputChannel.OnCh09 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch9"
        MidiInputChannel.OnCh10 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch10"
        MidiInputChannel.OnCh11 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch11"
        MidiInputChannel.OnCh12 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch12"
        MidiInputChannel.OnCh13 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch13"
        MidiInputChannel.OnCh14 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch14"
        MidiInputChannel.OnCh15 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch15"
        MidiInputChannel.OnCh16 -> "LSKey_UI_SongScoreChannelSetTr1_Song_Ch16"
    }
}

/**
 * Returns the one-based number, the same numbering that toChannelSetting accepts for channels 1 to
 * 16.
 */
fun MidiInputChannel.getChannelCode(): Long { return oneBasedNumber.toLong() }
