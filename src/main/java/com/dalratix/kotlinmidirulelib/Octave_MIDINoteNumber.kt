/*
 * Maps each Octave to its block of twelve MIDI note numbers.
 */
package com.dalratix.kotlinmidirulelib

import com.dalratix.kotlinmusiccomponentlib.Octave
import kotlin.ranges.UIntRange

/**
 * このオクターブに含まれる MIDI ノート番号の範囲を返す
 *
 * `例: Octave.Zero => 0x0Cu..0x17u`
 *
 */
val Octave.midiNoteNumberRange: UIntRange
    get() {
        // Octave -1 starts at 0, octave 0 at 12, and octave 9 at 120.
        val head: Long = (this.scientificIntValue + 1L) * 12L
        // The end is head + 11 and goes through fromSourceClamping, so octave 9 asks for 131.
        return head.toUInt7() rangeTo UInt7.fromSourceClamping(12L + head - 1L)
    }
