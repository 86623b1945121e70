/*
 * Converts between ChordType and the Long codes of the Maha chord numbering, in both directions.
 * fromMahaChordType decodes with a fixed when table over the codes 0 to 34. toMahaChordType
 * encodes by reading rawValue from the matching MahaChordType entry and widening it to Long. The
 * two directions are separate tables, so a new chord type means editing both. The decoder never
 * produces Maj7b5, Majb5, minMaj7b5 or asterisk, and the encoder throws AssertionError for exactly
 * those four.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinmusiccomponentlib.Maha.MahaChordType

/**
 * Any code outside 0 to 34, negatives included, reaches the else branch and throws AssertionError
 * rather than DecodeError, so callers decoding external data must catch that error type
 * themselves. For example, 34 gives noChord and 35 throws.
 */
fun ChordType.Companion.fromMahaChordType(type: Long): ChordType {
    return when(type) {
        0L -> ChordType.Maj
        1L -> ChordType.Maj6
        2L -> ChordType.Maj7
        3L -> ChordType.Maj7_s11
        4L -> ChordType.Maj_9
        5L -> ChordType.Maj7_9
        6L -> ChordType.Maj6_9
        7L -> ChordType.aug
        8L -> ChordType.min
        9L -> ChordType.min6
        10L -> ChordType.min7
        11L -> ChordType.min7b5
        12L -> ChordType.min_9
        13L -> ChordType.min7_9
        14L -> ChordType.min7_11
        15L -> ChordType.minMaj7
        16L -> ChordType.minMaj7_9
        17L -> ChordType.dim
        18L -> ChordType.dim7
        19L -> ChordType.t7th
        20L -> ChordType.t7sus4
        21L -> ChordType.t7b5
        22L -> ChordType.t7_9
        23L -> ChordType.t7_s11
        24L -> ChordType.t7_13
        25L -> ChordType.t7_b9
        26L -> ChordType.t7_b13
        27L -> ChordType.t7_sharp9
        28L -> ChordType.Maj7aug
        29L -> ChordType.t7aug
        30L -> ChordType.t1plus8
        31L -> ChordType.t1plus5
        32L -> ChordType.sus4
        33L -> ChordType.t1plus2plus5
        34L -> ChordType.noChord
        else -> throw AssertionError()
    }
}

/**
 * The when has no else, so it is exhaustive over ChordType and a newly added value fails
 * compilation here until a mapping is chosen. The result is whatever rawValue the Maha entry
 * holds, not a position in the decoder's table.
 */
fun ChordType.toMahaChordType(): Long {
    return when(this) {
        ChordType.Maj -> (MahaChordType._Maj.rawValue).toLong()
        ChordType.Maj6 -> (MahaChordType._Maj6.rawValue).toLong()
        ChordType.Maj7 -> (MahaChordType._Maj7.rawValue).toLong()
        ChordType.Maj7_s11 -> (MahaChordType._Maj7_Sharp11.rawValue).toLong()
        ChordType.Maj_9 -> (MahaChordType._MajAdd9.rawValue).toLong()
        ChordType.Maj7_9 -> (MahaChordType._Maj9.rawValue).toLong()
        ChordType.Maj6_9 -> (MahaChordType._6_9.rawValue).toLong()
        // These chord types have no Maha counterpart, so encoding them throws AssertionError;
        // check the type first when it may come from user input.
        ChordType.Maj7b5 -> throw AssertionError()
        ChordType.Majb5 -> throw AssertionError()
        ChordType.aug -> (MahaChordType._aug.rawValue).toLong()
        ChordType.min -> (MahaChordType._min.rawValue).toLong()
        ChordType.min6 -> (MahaChordType._min6.rawValue).toLong()
        ChordType.min7 -> (MahaChordType._min7.rawValue).toLong()
        ChordType.min7b5 -> (MahaChordType._min7b5.rawValue).toLong()
        ChordType.min_9 -> (MahaChordType._minAdd9.rawValue).toLong()
        ChordType.min7_9 -> (MahaChordType._min9.rawValue).toLong()
        ChordType.min7_11 -> (MahaChordType._min11.rawValue).toLong()
        ChordType.minMaj7 -> (MahaChordType._minMaj7.rawValue).toLong()
        ChordType.minMaj7b5 -> throw AssertionError()
        ChordType.minMaj7_9 -> (MahaChordType._minMaj9.rawValue).toLong()
        ChordType.dim -> (MahaChordType._dim.rawValue).toLong()
        ChordType.dim7 -> (MahaChordType._dim7.rawValue).toLong()
        ChordType.t7th -> (MahaChordType._7.rawValue).toLong()
        ChordType.t7sus4 -> (MahaChordType._7sus4.rawValue).toLong()
        ChordType.t7b5 -> (MahaChordType._7b5.rawValue).toLong()
        ChordType.t7_9 -> (MahaChordType._7_9.rawValue).toLong()
        ChordType.t7_s11 -> (MahaChordType._7_Sharp11.rawValue).toLong()
        ChordType.t7_13 -> (MahaChordType._7_13.rawValue).toLong()
        ChordType.t7_b9 -> (MahaChordType._7b9.rawValue).toLong()
        ChordType.t7_b13 -> (MahaChordType._7b13.rawValue).toLong()
        ChordType.t7_sharp9 -> (MahaChordType._7_Sharp9.rawValue).toLong()
        ChordType.Maj7aug -> (MahaChordType._Maj7aug.rawValue).toLong()
        ChordType.t7aug -> (MahaChordType._7aug.rawValue).toLong()
        ChordType.t1plus8 -> (MahaChordType._1_plus_8.rawValue).toLong()
        ChordType.t1plus5 -> (MahaChordType._1_plus_5.rawValue).toLong()
        ChordType.sus4 -> (MahaChordType._sus4.rawValue).toLong()
        ChordType.t1plus2plus5 -> (MahaChordType._1_plus_2_plus_5.rawValue).toLong()
        ChordType.noChord -> (MahaChordType._CC.rawValue).toLong()
        ChordType.asterisk -> throw AssertionError()
    }
}
