/*
 * Holds a serializable piece of music: a tatum-related info sequence, a length and an optional
 * lyric. The sequence is deep-copied on every way in, through from, deepCopy and the setter, while
 * the getter returns the held instance itself.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MusicStructure private constructor(
    @SerialName("tatumRelatedInfoSequence") private var _tatumRelatedInfoSequence: TatumRelatedInfoSequence,
    public var length: Double,
    public var lyric: String? = null
) : DeepCopyable {

    companion object {
        public fun from(tatumRelatedInfoSequence: TatumRelatedInfoSequence, length: Double, lyric: String? = null): MusicStructure {
            return MusicStructure(tatumRelatedInfoSequence.deepCopy(), length, lyric);
        }
    }

    public override fun deepCopy(): MusicStructure {
        // The sequence is copied here and copied again inside from, so the result shares no
        // sequence with this instance.
        return MusicStructure.from(this.tatumRelatedInfoSequence.deepCopy(), this.length, this.lyric)
    }

    // The setter stores a deep copy so callers cannot mutate the held sequence
    public var tatumRelatedInfoSequence: TatumRelatedInfoSequence
        get() {
            return _tatumRelatedInfoSequence
        }
        set(value) {
            this._tatumRelatedInfoSequence = value.deepCopy()
        }
}
