/*
 * Pairs a tatum with a unique chord: the factory and both setters store the deepCopy() of what
 * they receive, while the getters return the held instance directly.
 */
package com.dalratix.kotlinmusiccomponentlib.combination

import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UniqueChordWithTatum private constructor(
    @SerialName("tatum")
    private var _tatum: Tatum,
    @SerialName("uniqueChord")
    private var _uniqueChord: UniqueChord
) : DeepCopyable {
    companion object {
        /**
         * This is the only way to construct one outside kotlinx decoding, because the constructor
         * is private.
         */
        fun from(tatum: Tatum, uniqueChord: UniqueChord) =
            UniqueChordWithTatum(_tatum = tatum.deepCopy(), _uniqueChord = uniqueChord.deepCopy())
    }

    var tatum: Tatum
        get() = _tatum
        set(value) { _tatum = value.deepCopy() }
    var uniqueChord: UniqueChord
        get() = _uniqueChord
        set(value) { _uniqueChord = value.deepCopy() }

    /**
     * Goes back through from(), so both fields are deep-copied again and not shared with the new
     * object.
     */
    override fun deepCopy(): UniqueChordWithTatum = from(tatum, uniqueChord)
}
