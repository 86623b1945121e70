/*
 * Checks how combineChords merges per-tatum user edits into the analysed chords: a Replace sets
 * the chord, and a NoChange or a missing edit keeps the chord already in force, even over a newly
 * analysed one.
 */
package music.correction

import app.ralrerix.OptionalUniqueChordWithTatum
import app.ralrerix.OptionalUserChordEdit
import app.ralrerix.UserChordEditType
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName
import org.junit.Assert.assertEquals
import org.junit.Test

class StructureCorrectorTest {
    @Test
    fun userChordEditsReplaceOrKeepTheCarriedChord() {
        val c = UniqueChord(UniqueNoteName.C, ChordType.Maj)
        val f = UniqueChord(UniqueNoteName.F, ChordType.Maj)
        val g = UniqueChord(UniqueNoteName.G, ChordType.Maj)
        // Four tatums indexed 0 to 3; both lists are built over them by index, so each edit lines
        // up with an analysed slot.
        val tatums = (0L..3L).map { Tatum(it, it * 0.5) }
        val analysed = listOf(c, null, g, null).mapIndexed { i, chord -> OptionalUniqueChordWithTatum.create(tatums[i], chord) }
        val edits = listOf(null, UserChordEditType.Replace(f), UserChordEditType.NoChange, null)
            .mapIndexed { i, edit -> OptionalUserChordEdit.create(tatums[i], edit) }

        val combined = StructureCorrector().combineChords(edits, analysed)

        // NoChange keeps the replaced chord over the analysed G; without an edit it is carried on.
        assertEquals(listOf(c, f, f, f), combined.map { it.uniqueChord })
    }
}
