/*
 * Supplies alternative chords for a given chord, each paired with a probability.
 */
package com.dalratix.kotlinmahalib

import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.combination.ChordWithProbability

interface AlternateChordProvider {
    fun list(chord: Chord): List<ChordWithProbability>
}
