/*
 * Maps a stored index from 0 to 11 to the twelve NoteName2 pitches in ascending semitone order,
 * starting at NoteC.
 */
package app.settings5

import app.settings7.NoteName2

fun NoteName2.Companion.noteFromIndex(index: Long): NoteName2 =
    when (index) {
        0L -> NoteName2.NoteC
        1L -> NoteName2.NoteCSharp
        2L -> NoteName2.NoteD
        3L -> NoteName2.NoteEFlat
        4L -> NoteName2.NoteE
        5L -> NoteName2.NoteF
        6L -> NoteName2.NoteFSharp
        7L -> NoteName2.NoteG
        8L -> NoteName2.NoteAFlat
        9L -> NoteName2.NoteA
        10L -> NoteName2.NoteBFlat
        // Any index outside 0 to 11 falls back to NoteC, the same as index 0.
        11L -> NoteName2.NoteB
        else -> NoteName2.NoteC
    }
