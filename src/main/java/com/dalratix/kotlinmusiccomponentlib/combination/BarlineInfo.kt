/*
 * Bundles a tatum, a bar line and an optional time signature into one serializable value that
 * holds its own copies of its parts. The private constructor leaves from as the way to build one,
 * and from and all three setters deep-copy their inputs, so later changes to the objects passed in
 * do not reach this instance. The SerialName tags keep the underscore out of the serialized field
 * names.
 */
package com.dalratix.kotlinmusiccomponentlib.combination

import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BarlineInfo private constructor(
    @SerialName("tatum") private var _tatum: Tatum,
    @SerialName("barLine") private var _barLine: BarLine,
    @SerialName("timeSignature") private var _timeSignature: TimeSignature?
):DeepCopyable {
    var tatum: Tatum
        get() = _tatum
        set(value) { _tatum = value.deepCopy() }
    var barLine: BarLine
        get() = _barLine
        set(value) { _barLine = value.deepCopy() }
    var timeSignature: TimeSignature?
        get() = _timeSignature
        set(value) { _timeSignature = value?.deepCopy() }

    companion object {
        fun from(tatum: Tatum, barLine: BarLine, timeSignature: TimeSignature?): BarlineInfo {
            return BarlineInfo(tatum.deepCopy(), barLine.deepCopy(), timeSignature?.deepCopy())
        }
    }

    /**
     * Builds new parts rather than sharing them, so the copy and the original can be changed
     * independently.
     */
    override fun deepCopy(): BarlineInfo {
        return BarlineInfo(tatum.deepCopy(), barLine.deepCopy(), timeSignature?.deepCopy())
    }
}
