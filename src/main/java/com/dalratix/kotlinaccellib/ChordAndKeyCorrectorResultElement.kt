/*
 * Holds one tatum's chord-correction result: candidate chords with probabilities and an optional
 * alternative key, built through from() and serialized under the names tatum and
 * alternativeChords. The tatum and the chord list are deep-copied both at construction and on
 * assignment, so later changes to the caller's objects do not reach this element.
 */
package com.dalratix.kotlinaccellib

import com.dalratix.kotlinmusiccomponentlib.Chord
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.combination.ChordWithProbability
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChordAndKeyCorrectorResultElement private constructor(

    @SerialName("tatum")
    private var _tatum: Tatum,
    @SerialName("alternativeChords")
    private var _alternativeChords: List<ChordWithProbability>,
    var alternativeKey: Key? = null,
) {
    var tatum: Tatum
        get() = _tatum
        set(value) {
            _tatum = value.deepCopy()
        }
    var alternativeChords: List<ChordWithProbability>
        get() = _alternativeChords
        set(value) {
            _alternativeChords = value.toDeepCopyableMutableList()
        }
    companion object {
        fun from(tatum: Tatum, alternativeChords: List<ChordWithProbability>, alternativeKey: Key?): ChordAndKeyCorrectorResultElement {
            return ChordAndKeyCorrectorResultElement(tatum, alternativeChords, alternativeKey)
        }
    }

    init {
        _tatum = _tatum.deepCopy()
        _alternativeChords = _alternativeChords.toDeepCopyableMutableList()
    }

    /**
     * Sorts a copy of the list by descending probability and takes the first entry. For example,
     * with probabilities 0.2 and 0.7 the 0.7 chord is returned, and an empty list gives null.
     */
    fun getTopCandidate(): Chord? {
        return alternativeChords.sortedByDescending { it.probability }.firstOrNull()?.chord
    }
}
