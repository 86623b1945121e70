package voicing

import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.Note

/**
 * Turns chords into their voicing: per chord one left (bass) note and the right notes, null where a
 * chord has none.
 */
interface ChordConverter {
    fun convert(chords: List<Chord>): Pair<List<Note?>, List<List<Note?>>>
}
