/*
 * Converts between MIDI note numbers and Note: the number divided by 12, minus 1, gives the
 * octave, and the remainder picks the note name; the reverse adds the note's distance from C to
 * its octave's first number.
 */
package com.dalratix.kotlinmidirulelib

import com.dalratix.kotlinmusiccomponentlib.Note
import com.dalratix.kotlinmusiccomponentlib.NoteName
import com.dalratix.kotlinmusiccomponentlib.Octave
import com.dalratix.kotlinmusiccomponentlib.fromMahaChordRoot

/**
 * MIDI note number に対応する [Note] インスタンスを生成する
 */
public fun Note.Companion.fromMIDINoteNumber(
    midiNoteNumber: UInt7
): Note {
    // Example: 60 gives Octave.from(4) and remainder 0; the !! throws if fromMahaChordRoot returns
    // null for a remainder.
    return Note(
        octave = Octave.from((midiNoteNumber.toLong() / 12L) - 1L),
        noteName = NoteName.fromMahaChordRoot((midiNoteNumber.toLong() % 12L))!!
    )
}

/**
 * [Note] から MIDI ノート番号を算出する
 *
 * - オクターブの先頭ノート番号に C からの距離を加える
 */
public val Note.midiNoteNumber: UInt7
    get() = (this.octave.midiNoteNumberRange.first.toLong()
        + this.noteName.distanceFromC).toUInt7()
