/*
 * Decodes a packed MIDI chord-root byte into a UniqueNoteName. The low nibble picks a letter from
 * C to B, and the high nibble picks an offset from -3 to +3. The letter is shifted by that offset
 * and spelled as a sharp, a flat or, when unshifted, through C major. The bass-root variant first
 * treats 0x7F as no note and otherwise delegates.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.NoteName
import com.dalratix.kotlinmusiccomponentlib.SingleAccidental
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName

// 0x7F yields no note name
fun UniqueNoteName.Companion.fromMidiChordOnBassRoot(midiChordOnBassRoot: UByte): UniqueNoteName? {
    if (midiChordOnBassRoot == 0x7F.toUByte()) return null
    return fromMidiChordRoot(midiChordOnBassRoot)
}

fun UniqueNoteName.Companion.fromMidiChordRoot(midiChordRoot: UByte): UniqueNoteName? {
    val noteName = (midiChordRoot and 0x0F.toUByte()).toNoteName() ?: return null
    val accidentalOffset = (midiChordRoot and 0xF0.toUByte()).toAccidentalOffset()

    if (accidentalOffset != null) {
        val namedNote = noteName.adding(accidentalOffset.toLong())
        // For example, 0x41 gives C with offset 1 and is spelled sharp, while 0x37 gives B with
        // offset 0, so C major spelling is used.
        val singleAccidental = accidentalOffset.toSingleAccidental() ?: return namedNote.toUnique(Key.CMajor)
        return namedNote.toUnique(singleAccidental)
    }

    // An upper nibble above 0x60 has no offset mapping, so it yields null even with a valid
    // letter.
    return null
}

private fun UByte.toAccidentalOffset(): Long? {
    return when (this) {
        0x60.toUByte() -> 3L
        0x50.toUByte() -> 2L
        0x40.toUByte() -> 1L
        0x30.toUByte() -> 0L
        0x20.toUByte() -> -1L
        0x10.toUByte() -> -2L
        0x0.toUByte() -> -3L
        else -> null
    }
}

private fun UByte.toNoteName(): NoteName? {
    return when (this) {
        0x1.toUByte() -> NoteName.C
        0x2.toUByte() -> NoteName.D
        0x3.toUByte() -> NoteName.E
        0x4.toUByte() -> NoteName.F
        0x5.toUByte() -> NoteName.G
        0x6.toUByte() -> NoteName.A
        0x7.toUByte() -> NoteName.B
        else -> null
    }
}

private fun Long.toSingleAccidental(): SingleAccidental? {
    return when {
        this < 0 -> SingleAccidental.Flat
        this > 0 -> SingleAccidental.Sharp
        else -> null
    }
}
