/*
 * Pairs a tatum with a time signature, and every value that comes in through the factory or a
 * setter is stored only after passing through deepCopy(). The getters return the stored instance
 * itself, not a copy of it.
 */
package com.dalratix.kotlinmusiccomponentlib.combination

import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimeSignatureWithTatum private constructor(
    @SerialName("tatum")
    private var _tatum: Tatum,
    @SerialName("timeSignature")
    private var _timeSignature: TimeSignature
) : DeepCopyable {
    companion object {
        /**
         * Since the constructor is private, this is the only way to build one outside
         * serialization, which fills the fields by their serial names instead.
         */
        fun from(tatum: Tatum, timeSignature: TimeSignature) =
            TimeSignatureWithTatum(_tatum = tatum.deepCopy(), _timeSignature = timeSignature.deepCopy())
    }

    var tatum: Tatum
        get() = _tatum
        set(value) { _tatum = value.deepCopy() }
    var timeSignature: TimeSignature
        get() = _timeSignature
        set(value) { _timeSignature = value.deepCopy() }

    /**
     * Rebuilds through from(), so both held values pass through deepCopy() again.
     */
    override fun deepCopy(): TimeSignatureWithTatum = from(tatum, timeSignature)
}
