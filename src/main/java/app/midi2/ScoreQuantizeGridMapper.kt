/*
 * Maps a score quantize grid to the note value of the same length, Plain grids to straight values
 * and Triple grids to their triplet, e.g. Triple16 to TripletSixteenth; the object form delegates
 * to the extension.
 */
package app.midi2

import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinsmfutilitylib.ScoreQuantizeGrid

fun ScoreQuantizeGrid.toNoteValue(): NoteValue =
    when (this) {
        ScoreQuantizeGrid.Triple32 -> NoteValue.TripletThirtySecond
        ScoreQuantizeGrid.Plain32 -> NoteValue.ThirtySecond
        ScoreQuantizeGrid.Triple16 -> NoteValue.TripletSixteenth
        ScoreQuantizeGrid.Plain16 -> NoteValue.Sixteenth
        ScoreQuantizeGrid.Triple8 -> NoteValue.TripletEighth
        ScoreQuantizeGrid.Plain8 -> NoteValue.Eighth
        ScoreQuantizeGrid.Triple4 -> NoteValue.TripletQuarter
        ScoreQuantizeGrid.Plain4 -> NoteValue.Quarter
    }

/**
 * The same mapping for callers that hand the grid in as an argument.
 */
object ScoreQuantizeGridMapper {
    fun toNoteValue(grid: ScoreQuantizeGrid): NoteValue = grid.toNoteValue()
}
