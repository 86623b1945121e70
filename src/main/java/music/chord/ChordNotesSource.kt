package music.chord

import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.Note

/**
 * Turns a chord into the notes that sound it.
 */
interface ChordNotesSource {
    fun listNotes(chord: Chord): List<Note>
}
