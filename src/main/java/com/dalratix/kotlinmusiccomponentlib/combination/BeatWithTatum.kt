/*
 * Pairs a tatum with a beat as a serializable value holding its own deep copies; the private
 * constructor leaves from as the way to build one, and both setters copy their argument too.
 */
package com.dalratix.kotlinmusiccomponentlib.combination

import com.dalratix.kotlinmusiccomponentlib.Beat
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BeatWithTatum private constructor(
    @SerialName("tatum") private var _tatum: Tatum,
    @SerialName("beat") private var _beat: Beat
):DeepCopyable {
    var tatum: Tatum
        get() = _tatum
        set(value) { _tatum = value.deepCopy() }
    var beat: Beat
        get() = _beat
        set(value) { _beat = value.deepCopy() }

    companion object {
        fun from(tatum: Tatum, beat: Beat): BeatWithTatum {
            return BeatWithTatum(tatum.deepCopy(), beat.deepCopy())
        }
    }

    /**
     * Deep-copies both parts, so the result shares no Tatum or Beat object with this instance.
     */
    override fun deepCopy(): BeatWithTatum {
        return BeatWithTatum(tatum.deepCopy(), beat.deepCopy())
    }
}
