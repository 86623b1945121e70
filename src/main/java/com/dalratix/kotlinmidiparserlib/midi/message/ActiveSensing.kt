/*
 * Models the active sensing message, which has no data bytes, so fromData ignores its input and
 * bytes holds only status 0xFE.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * The unused parameter gives the data class its required constructor property.
 */
data class ActiveSensing(private val _dummy: Any? = null): DeepCopyable {
    override fun deepCopy(): ActiveSensing {
        return copy()
    }

    companion object {
        fun fromData(data: List<UByte>) = ActiveSensing()
    }
    
    val bytes get() = listOf(StatusType.ActiveSensing.statusByte)
}
