package app.demo3

import app.ralrerix.NoteEvent
import app.ralrerix.StereoSide
import app.ralrerix.Toggle
import com.dalratix.kotlinmidiparserlib.smf.PositionalTrackEvent
import com.dalratix.kotlinmidirulelib.UInt7
import com.dalratix.kotlinmidirulelib.fromMIDINoteNumber
import com.dalratix.kotlinmidirulelib.fromSourceClamping
import com.dalratix.kotlinmusiccomponentlib.Note
import com.dalratix.kotlinmusiccomponentlib.Tempo

/**
 * A note on or off of the demo's track as the lamps' note event at its time in seconds, with the
 * tempo there; other events give null. As in the score's SMF, channel 1 (index 1) is the left
 * hand and the others the right; a note on with velocity 0 is a note off.
 */
fun createNoteEvent(event: PositionalTrackEvent<*>, tempo: Double, onsetTimeSec: Double): NoteEvent? {
    val on = event.noteOnOrNil(true)
    val off = event.noteOffOrNil(true)
    val (channel, number, type) = when {
        on != null -> Triple(on.channel, on.note, Toggle.On)
        off != null -> Triple(off.channel, off.note, Toggle.Off)
        else -> return null
    }
    val hand = if (channel == 1L) StereoSide.Left else StereoSide.Right
    val note = Note.fromMIDINoteNumber(UInt7.fromSourceClamping(number))
    return NoteEvent.create(hand, onsetTimeSec, type, note, Tempo.bpm(tempo))
}
