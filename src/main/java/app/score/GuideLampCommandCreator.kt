package app.score

import app.ralrerix.LampCommandData
import app.ralrerix.LampTiming
import app.ralrerix.NoteEvent
import com.dalratix.kotlinmusiccomponentlib.TimeSignature

/**
 * Builds the guide lamps' commands from a song's note events, lit at the lamp timing the song
 * sets, a beat being one of the time signature.
 */
interface GuideLampCommandCreator {
    fun create(noteEvents: List<NoteEvent>, lampTiming: LampTiming, timeSignature: TimeSignature): LampCommandData
}
