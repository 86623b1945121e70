/*
 * Holds the tempo magnitude and time signature for music structure analysis and serializes them
 * with kotlinx.serialization, writing the private field under the key "timeSignature". The
 * factory, the setter and deepCopy all deep-copy the time signature, so each config keeps its own
 * copy, while tempoMagnitude is passed on as it is.
 */
package com.dalratix.kotlinmahalib

import com.dalratix.kotlinmusiccomponentlib.TempoMagnitude
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MusicStructureAnalysisConfig private constructor(
    var tempoMagnitude: TempoMagnitude,
    @SerialName("timeSignature")
    private var _timeSignature: TimeSignature,
): DeepCopyable {
    /**
     * Returns the stored instance itself, not a copy.
     */
    val timeSignature get() = _timeSignature

    fun setTimeSignature(value: TimeSignature) {
        this._timeSignature = value.deepCopy()
    }

    override fun deepCopy(): MusicStructureAnalysisConfig {
        return MusicStructureAnalysisConfig(
            tempoMagnitude = tempoMagnitude,
            _timeSignature = timeSignature.deepCopy()
        )
    }

    companion object {
        /**
         * The constructor is private, so outside code builds instances here, and the caller's time
         * signature is copied rather than kept.
         */
        fun from(
            tempoMagnitude: TempoMagnitude, timeSignature: TimeSignature
        ): MusicStructureAnalysisConfig {
            return MusicStructureAnalysisConfig(
                tempoMagnitude = tempoMagnitude,
                _timeSignature = timeSignature.deepCopy()
            )
        }
    }
}
