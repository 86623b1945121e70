/*
 * Holds a master tuning as an absolute frequency in Hz and converts it to cents or Hz offsets
 * relative to 440 Hz.
 */
package com.dalratix.kotlinaudiofinetunelib

import kotlinx.serialization.Serializable
import kotlin.math.log2
import kotlin.math.pow

@Serializable
data class MasterTune(private val hz: Double) {
    companion object {
        fun fromAbsoluteHz(absoluteHz: Double): MasterTune {
            return MasterTune(absoluteHz)
        }

        fun fromCentRelativeTo440Hz(centRelativeTo440Hz: Double): MasterTune {
            // For example, 100 cents gives 440 × 2^(100/1200) ≈ 466.16 Hz.
            return MasterTune(440.0 * 2.0.pow(centRelativeTo440Hz / 1200.0))
        }

        val default: MasterTune = fromAbsoluteHz(440.0)
    }

    fun getAbsoluteHz(): Double {
        return this.hz
    }

    fun getCent(): Double{
        // For example, 880 Hz gives 1200 cents and 220 Hz gives -1200.
        return 1200.0 * log2(this.hz / 440.0)
    }

    fun getRelativeHz(): Double {
        return this.hz - 440.0
    }

    /** getCent() under the property name the fine tune use cases read. */
    val cent: Double
        /**
         * Renamed on the JVM because the default getter name getCent would clash with the method
         * above.
         */
        @JvmName("centValue") get() = getCent()
}
