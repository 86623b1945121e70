/*
 * Builds a UniqueChord from MIDI chord root, type and on-bass bytes, returning null only when the
 * root cannot be mapped.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName

fun UniqueChord.Companion.fromMIDIValue(midiRoot: UByte, midiType: UByte, midiOnBassRoot: UByte) : UniqueChord? {

    val root = UniqueNoteName.fromMidiChordRoot(midiRoot) ?: return null

    // Unknown type codes fall back to ChordType.asterisk.
    val type = ChordType.from(midiType.toLong()) ?: ChordType.asterisk

    val onBassRoot = UniqueNoteName.fromMidiChordOnBassRoot(midiOnBassRoot)

    return UniqueChord(root, type, onBassRoot)

}
