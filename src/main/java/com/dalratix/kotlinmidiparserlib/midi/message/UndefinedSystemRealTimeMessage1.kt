/*
 * Models a real-time message that carries no data: fromData ignores its input, and bytes always
 * returns a one-element list holding that status byte.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class UndefinedSystemRealTimeMessage1(
    private val _dummy: Any? = null
): DeepCopyable {

    override fun deepCopy(): UndefinedSystemRealTimeMessage1 = copy()

    val bytes: List<UByte> get() = listOf(StatusType.UndefinedSystemRealTimeMessage1.statusByte)

    companion object {

        fun fromData(
            data: List<UByte>
        ): UndefinedSystemRealTimeMessage1 = UndefinedSystemRealTimeMessage1()
    }
}
