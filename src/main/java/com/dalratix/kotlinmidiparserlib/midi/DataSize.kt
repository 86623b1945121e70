/*
 * Describes how many data bytes follow a status byte: Fixed holds an exact count, Variable marks
 * messages of open length, and deepCopy dispatches to each case.
 */
package com.dalratix.kotlinmidiparserlib.midi

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

sealed class DataSize : DeepCopyable {
    override fun deepCopy(): DataSize = when (this) {
        is Fixed -> deepCopy()
        is Variable -> deepCopy()
    }

    data class Fixed(val rawValue: Long) : DataSize() {
        override fun deepCopy(): Fixed = copy()
    }

    object Variable : DataSize() {
        override fun deepCopy(): Variable = this
    }
}
