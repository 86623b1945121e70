/*
 * Checks that playback order puts a note-off before a note-on of the same note at the same tick.
 */
package midi.export

import com.dalratix.kotlinmidiparserlib.midi.message.NoteOff
import com.dalratix.kotlinmidiparserlib.midi.message.NoteOn
import com.dalratix.kotlinmidiparserlib.smf.SMFMIDIEvent
import com.dalratix.kotlinmidiparserlib.smf.TrackEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaybackEventOrderTest {
    @Test
    fun aRepeatedNoteIsReleasedBeforeItIsStruckAgainAtTheSameTick() {
        // Velocity 1 keeps this a true note-on, because MIDI reads a zero-velocity note-on as a
        // note-off.
        val on = PositionalTrackEvent.at(480L, TrackEvent.Midi.from(SMFMIDIEvent.NoteOn.from(NoteOn(channel = 0, note = 60, velocity = 1))))
        val off = PositionalTrackEvent.at(480L, TrackEvent.Midi.from(SMFMIDIEvent.NoteOff.from(NoteOff(channel = 0, note = 60, velocity = 0))))

        // The note-on is listed first, so a stable sort that kept ties in place would fail.
        val sorted = listOf(on, off).sortedWith(PlaybackEventOrder.getEventComparator())

        // The old note ends first; otherwise the new note is cut off as soon as it starts.
        assertEquals(listOf(off, on), sorted)
    }
}
