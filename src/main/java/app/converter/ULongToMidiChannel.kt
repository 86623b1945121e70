/*
 * Maps a raw value to a MIDI input channel: 0 means Off, and any other value, such as 1, goes
 * through fromOneBasedValue; a value it rejects makes the !! throw.
 */
package app.converter

import io.reactivex.functions.Function
import app.song.MidiInputChannel
import com.dalratix.kotlinmidirulelib.MIDIChannel
import kotlin.ULong

object ULongToMidiChannel : Function<ULong, MidiInputChannel> {

    override fun apply(value: ULong): MidiInputChannel {

        if (value == 0uL) {

            return MidiInputChannel.Off

        } else {

            return MidiInputChannel.fromMidiChannel(
                MIDIChannel.fromOneBasedValue(value.toLong())!!
            )

        }

    }

}
