/*
 * Models the Continue real-time message, which has no data bytes, so fromData ignores its input
 * and bytes holds only status 0xFB.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class Continue(private val _dummy: Any? = null): DeepCopyable {
    override fun deepCopy(): Continue {
        return copy()
    }

    companion object {
        fun fromData(data: List<UByte>) = Continue()
    }
    
    val bytes get() = listOf(StatusType.Continue.statusByte)
}
