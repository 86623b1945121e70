/*
 * Maps a Long chord-type code to a ChordType value through an extension on ChordType's companion,
 * so callers write ChordType.from(code).
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.ChordType

/**
 * Codes 0 through 37 each give a distinct ChordType. Any other value, such as -1 or 38, returns
 * null instead of throwing, so callers must handle null.
 */
fun ChordType.Companion.from(type: Long): ChordType? {
    return when(type) {
        0L  -> ChordType.Maj
        1L  -> ChordType.Maj6
        2L  -> ChordType.Maj7
        3L  -> ChordType.Maj7_s11
        4L  -> ChordType.Maj_9
        5L  -> ChordType.Maj7_9
        6L  -> ChordType.Maj6_9
        7L  -> ChordType.aug
        8L  -> ChordType.min
        9L  -> ChordType.min6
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
        // Code 34 yields noChord, a real value, so "no chord" stays distinct from an unknown code,
        // which gives null.
        34L -> ChordType.noChord
        35L -> ChordType.Maj7b5
        36L -> ChordType.Majb5
        37L -> ChordType.minMaj7b5
        else -> null
    }
}
