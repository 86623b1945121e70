@file:JvmName("UniqueNoteNameMapper")

package app.mapping

import app.action2.NoteName2
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName

/**
 * Decodes an optional note: 0 means none, any other value is the note index plus one.
 */
fun UniqueNoteName.Companion.previousNote(index: Long): UniqueNoteName? {
    // 0 gives null, 1 gives C and 17 gives B. A value of 18 or more, or a negative one, falls
    // through to noteFromIndex's else branch and throws AssertionError.
    return if (index == 0L) null else UniqueNoteName.noteFromIndex(index - 1)
}

/**
 * Converts a Long representation (0..16) to its corresponding UniqueNoteName object.
 * Throws an AssertionError if the index is out of the valid range.
 */
fun UniqueNoteName.Companion.noteFromIndex(index: Long): UniqueNoteName = when (index) {
    // Enharmonic spellings such as Cs and Df get separate indices, so twelve pitches span 17
    // values, 0..16.
    0L -> UniqueNoteName.C
    1L -> UniqueNoteName.Cs
    2L -> UniqueNoteName.Df
    3L -> UniqueNoteName.D
    4L -> UniqueNoteName.Ds
    5L -> UniqueNoteName.Ef
    6L -> UniqueNoteName.E
    7L -> UniqueNoteName.F
    8L -> UniqueNoteName.Fs
    9L -> UniqueNoteName.Gf
    10L -> UniqueNoteName.G
    11L -> UniqueNoteName.Gs
    12L -> UniqueNoteName.Af
    13L -> UniqueNoteName.A
    14L -> UniqueNoteName.As
    15L -> UniqueNoteName.Bf
    16L -> UniqueNoteName.B
    else -> throw AssertionError()
}

/**
 * Converts a UniqueNoteName object to its corresponding label.
 */
fun UniqueNoteName.toNoteLabel(): String {
    return when (this) {
        // Each spelling keeps its own label, so Cs shows "C#" while Df shows "Db".
        UniqueNoteName.C -> "C"
        UniqueNoteName.Cs -> "C#"
        UniqueNoteName.Df -> "Db"
        UniqueNoteName.D -> "D"
        UniqueNoteName.Ds -> "D#"
        UniqueNoteName.Ef -> "Eb"
        UniqueNoteName.E -> "E"
        UniqueNoteName.F -> "F"
        UniqueNoteName.Fs -> "F#"
        UniqueNoteName.Gf -> "Gb"
        UniqueNoteName.G -> "G"
        UniqueNoteName.Gs -> "G#"
        UniqueNoteName.Af -> "Ab"
        UniqueNoteName.A -> "A"
        UniqueNoteName.As -> "A#"
        UniqueNoteName.Bf -> "Bb"
        UniqueNoteName.B -> "B"
    }
}

/**
 * Converts a UniqueNoteName object to its corresponding Long representation (0L..16L).
 */
fun UniqueNoteName.toIndex(): Long {
    // Must stay the inverse of noteFromIndex, because indexAfter and previousNote round-trip
    // through this pair.
    return when (this) {
        UniqueNoteName.C -> 0L
        UniqueNoteName.Cs -> 1L
        UniqueNoteName.Df -> 2L
        UniqueNoteName.D -> 3L
        UniqueNoteName.Ds -> 4L
        UniqueNoteName.Ef -> 5L
        UniqueNoteName.E -> 6L
        UniqueNoteName.F -> 7L
        UniqueNoteName.Fs -> 8L
        UniqueNoteName.Gf -> 9L
        UniqueNoteName.G -> 10L
        UniqueNoteName.Gs -> 11L
        UniqueNoteName.Af -> 12L
        UniqueNoteName.A -> 13L
        UniqueNoteName.As -> 14L
        UniqueNoteName.Bf -> 15L
        UniqueNoteName.B -> 16L
        else -> throw AssertionError()
    }
}

/**
 * Convert a UniqueNoteName object to a NoteName2 object.
 */
fun UniqueNoteName.toNoteOption(): NoteName2 = when (this) {
    UniqueNoteName.C -> NoteName2.NoteC
    UniqueNoteName.Cs -> NoteName2.NoteCSharp
    UniqueNoteName.Df -> NoteName2.NoteDFlat
    UniqueNoteName.D -> NoteName2.NoteD
    UniqueNoteName.Ds -> NoteName2.NoteDSharp
    UniqueNoteName.Ef -> NoteName2.NoteEFlat
    UniqueNoteName.E -> NoteName2.NoteE
    UniqueNoteName.F -> NoteName2.NoteF
    UniqueNoteName.Fs -> NoteName2.NoteFSharp
    UniqueNoteName.Gf -> NoteName2.NoteGFlat
    UniqueNoteName.G -> NoteName2.NoteG
    UniqueNoteName.Gs -> NoteName2.NoteGSharp
    UniqueNoteName.Af -> NoteName2.NoteAFlat
    UniqueNoteName.A -> NoteName2.NoteA
    UniqueNoteName.As -> NoteName2.NoteASharp
    UniqueNoteName.Bf -> NoteName2.NoteBFlat
    UniqueNoteName.B -> NoteName2.NoteB
}

/**
 * Encodes an optional note: 0 for none, otherwise the note index plus one.
 */
fun UniqueNoteName.Companion.indexAfter(name: UniqueNoteName?): Long = when (name) {
    // Inverse of previousNote: null gives 0, C gives 1 and B gives 17, so 0 never collides with a
    // real note.
    null -> 0L
    else -> name.toIndex() + 1L
}

/**
 * The chord indicator's note: the protobuf note whose label is the note's name.
 */
fun UniqueNoteName.toNoteName(): NoteName2 = NoteName2.listValues.first { it.label == name }
