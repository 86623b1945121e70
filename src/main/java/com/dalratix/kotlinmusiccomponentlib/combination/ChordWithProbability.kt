/*
 * Serializable pairing of a chord with a probability; the chord passes through deepCopy every time
 * it is stored, while the Float is held as a plain value.
 */
package com.dalratix.kotlinmusiccomponentlib.combination

import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName makes the encoded field "chord" rather than "_chord"; decoding builds the object
 * without calling from.
 */
@Serializable
data class ChordWithProbability private constructor(
    @SerialName("chord")
    private var _chord: Chord,
    var probability: Float,
) : DeepCopyable {
    /**
     * The getter returns the stored chord itself, not a copy.
     */
    var chord: Chord
        get() = _chord
        set(value) { _chord = value.deepCopy() }

    companion object {
        fun from(chord: Chord, probability: Float): ChordWithProbability =
            ChordWithProbability(
                chord.deepCopy(),
                probability,
            )
    }

    override fun deepCopy(): ChordWithProbability =
        ChordWithProbability(
            chord.deepCopy(),
            probability
        )
}
