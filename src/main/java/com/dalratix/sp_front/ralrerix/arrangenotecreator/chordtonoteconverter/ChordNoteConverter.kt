/*
 * Implements ChordConverter by feeding chords through a BridgeChordToNote and turning the raw MIDI
 * numbers it returns into Notes. Each Chord becomes a Chord2, then detection runs. The result has
 * one optional left note per chord and three optional right notes per chord, with negative numbers
 * meaning no note. Closing the converter releases the bridge.
 */
package com.dalratix.sp_front.ralrerix.arrangenotecreator.chordtonoteconverter

import voicing.ChordConverter
import chordconverter.ChordRootConverter
import com.dalratix.kotlinmidirulelib.fromMIDINoteNumber
import com.dalratix.kotlinmidirulelib.toUInt7
import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.Note
import java.io.Closeable
import music.chord2.Chord2

class ChordNoteConverter : ChordConverter, Closeable {
    private val bridge = BridgeChordToNote()

    override fun convert(chords: List<Chord>): Pair<List<Note?>, List<List<Note?>>> {

        val beforeConvert = chords

        val chordsList = beforeConvert

        val chordListData = chordsList.map { it.toChordData() }
        bridge.setInputChords(chordListData)
        bridge.detectNoteSet()

        val rightNotes = bridge.getNotes()

        val pair = rightNotes.splitNotes()

        // There must be one left note and one right set per input chord; any mismatch is thrown as
        // AssertionError.
        if (chordsList.size != pair.first.size || pair.first.size != pair.second.size) {
            throw AssertionError()
        }
        // Every right-hand set must have exactly three entries.
        if (!pair.second.all { it.size == 3 }) {
            throw AssertionError()
        }

        return pair
    }

    override fun close() {
        bridge.close()
    }
}

/**
 * Reads count entries, so leftNotes, rightNotes and each inner list of three must be at least that
 * long, or indexing throws. For example, a right set of [60, -1, 67] becomes [note 60, null, note
 * 67].
 */
fun BridgeChordToNote.Result.splitNotes(): Pair<List<Note?>, List<List<Note?>>> {
    val leftNotes =
        (0 until count).map { index ->
            this.leftNotes[index.toInt()].let { if (it >= 0) Note.fromMIDINoteNumber(it.toUInt7()) else null }
        }

    val rightNotes =
        (0 until count).map { index ->
            (0 until 3).map { i ->
                this.rightNotes[index.toInt()][i].let {
                    if (it >= 0) Note.fromMIDINoteNumber(
                        it.toUInt7(),
                    ) else null
                }
            }
        }

    return Pair(leftNotes, rightNotes)
}

/**
 * When onBass is null, the root is used as the bass.
 */
fun Chord.toChordData() = Chord2(
    root = ChordRootConverter.toChordDegree(root),
    type = type,
    onBass = onBass?.let { ChordRootConverter.toChordDegree(it) } ?: ChordRootConverter.toChordDegree(root)
)
