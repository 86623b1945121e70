/*
 * Represents an accidental count as some sharps, some flats, or none, and lets each variant
 * deep-copy itself.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

sealed class NumberOfAccidentals : DeepCopyable {
    data class Sharp(val numberOfAccidentals: Long) : NumberOfAccidentals() {
        override fun deepCopy(): Sharp = copy()
    }
    data class Flat(val numberOfAccidentals: Long) : NumberOfAccidentals() {
        override fun deepCopy(): Flat = copy()
    }
    /**
     * Zero holds no state, so its deepCopy returns the same singleton.
     */
    object Zero : NumberOfAccidentals() {
        override fun deepCopy(): Zero = this
    }

    override fun deepCopy(): NumberOfAccidentals = when (this) {
        is Sharp -> deepCopy()
        is Flat -> deepCopy()
        is Zero -> deepCopy()
    }
}
