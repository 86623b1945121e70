/*
 * Marks which chord types count as XF. The first group of the when yields true, and the four types
 * at the end, asterisk among them, yield false.
 */
package com.dalratix.kotlinmidirulelib

import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.ChordType.*

internal
val ChordType.isXF: Boolean
    get() {
        return when (this) {
            Maj,
            Maj6,
            Maj7,
            Maj7_s11,
            Maj_9,
            Maj7_9,
            Maj6_9,
            aug,
            min,
            min6,
            min7,
            min7b5,
            min_9,
            min7_9,
            min7_11,
            minMaj7,
            minMaj7_9,
            dim,
            dim7,
            t7th,
            t7sus4,
            t7b5,
            t7_9,
            t7_s11,
            t7_13,
            t7_b9,
            t7_b13,
            t7_sharp9,
            Maj7aug,
            t7aug,
            t1plus8,
            t1plus5,
            sus4,
            t1plus2plus5,
            noChord -> {
                true
            }

            // The when has no else branch, so a new ChordType constant will not compile until it
            // is placed in one of the two groups.
            Maj7b5,
            Majb5,
            minMaj7b5,
            asterisk
            -> false
        }
    }
