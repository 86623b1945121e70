/*
 * Represents a system reset message that carries no data; fromData ignores its input and bytes
 * yields only the status byte.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * _dummy only satisfies the data class parameter rule.
 */
data class SystemReset(
    private val _dummy: Any? = null
): DeepCopyable {
    val bytes: List<UByte>
        get() = listOf(StatusType.SystemReset.statusByte)

    override fun deepCopy(): SystemReset = copy()

    companion object {
        fun fromData(data: List<UByte>): SystemReset {
            return SystemReset()
        }
    }
}
