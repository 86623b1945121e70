/*
 * Models a payload-free message: fromData throws away whatever bytes it receives, and bytes
 * encodes the message again as one status byte taken from StatusType.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class UndefinedSystemCommonMessage1(
    private val _dummy: Any? = null
): DeepCopyable {

    override fun deepCopy(): UndefinedSystemCommonMessage1 = copy()

    val bytes: List<UByte> get() = listOf(StatusType.UndefinedSystemCommonMessage1.statusByte)

    companion object {

        fun fromData(
            data: List<UByte>
        ): UndefinedSystemCommonMessage1 = UndefinedSystemCommonMessage1()
    }
}
