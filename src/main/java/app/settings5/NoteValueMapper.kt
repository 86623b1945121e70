/*
 * Maps a stored index to a library NoteValue and converts that NoteValue into the app's
 * NoteValue2. Indices 0 to 7 run from Quarter down to TripletThirtySecond, each plain value
 * followed by its triplet.
 */
package app.settings5

import app.model3.NoteValue2
import com.dalratix.kotlinmusiccomponentlib.NoteValue

fun NoteValue.Companion.noteValueFromIndex(activeNoteValue: Long): NoteValue =
    when (activeNoteValue) {
        0L -> NoteValue.Quarter
        1L -> NoteValue.TripletQuarter
        2L -> NoteValue.Eighth
        3L -> NoteValue.TripletEighth
        4L -> NoteValue.Sixteenth
        5L -> NoteValue.TripletSixteenth
        6L -> NoteValue.ThirtySecond
        // Unlike the other index mappers in this package, an index outside 0 to 7 throws
        // AssertionError instead of falling back to a default.
        7L -> NoteValue.TripletThirtySecond
        else -> throw AssertionError()
    }

fun NoteValue.toDurationType(): NoteValue2 =
    when (this) {
        NoteValue.Quarter -> NoteValue2.Quarter
        NoteValue.TripletQuarter -> NoteValue2.TripletQuarter
        NoteValue.Eighth -> NoteValue2.Eighth
        NoteValue.TripletEighth -> NoteValue2.TripletEighth
        NoteValue.Sixteenth -> NoteValue2.Sixteenth
        NoteValue.TripletSixteenth -> NoteValue2.TripletSixteenth
        NoteValue.ThirtySecond -> NoteValue2.ThirtySecond
        // A NoteValue with no NoteValue2 counterpart also throws AssertionError.
        NoteValue.TripletThirtySecond -> NoteValue2.TripletThirtySecond
        else -> throw AssertionError()
    }

/**
 * The same mappings for callers that hand the companion or the value in as an argument.
 */
object NoteValueMapper {
    /**
     * Delegates to the extension function; the companion argument is used only as the receiver.
     */
    fun noteValueFromIndex(companion: NoteValue.Companion, value: Long): NoteValue = companion.noteValueFromIndex(value)

    fun toDurationType(noteValue: NoteValue): NoteValue2 = noteValue.toDurationType()
}
