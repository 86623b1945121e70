/*
 * Holds a time signature whose numerator and denominator must both be positive, and copies itself
 * through the data class copy.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.Serializable

@Serializable
data class TimeSignature(var numerator: Long, var denominator: Long) : DeepCopyable {
    init {
        // Either part zero or negative, e.g. 0/4, throws when the object is built.
        if (numerator <= 0 || denominator <= 0) {
            throw AssertionError("numerator と denominator は必ず正の値であるはずです。")
        }
    }

    /**
     * The empty companion is the receiver for the preset extension properties such as
     * TimeSignature.fourFour.
     */
    companion object {}
    override fun deepCopy(): TimeSignature = copy()
}
