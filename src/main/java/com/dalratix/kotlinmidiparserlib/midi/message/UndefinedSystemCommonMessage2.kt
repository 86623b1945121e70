/*
 * Models a payload-free message: fromData ignores its data list, and bytes re-encodes the message
 * as the single UndefinedSystemCommonMessage2 status byte from StatusType.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class UndefinedSystemCommonMessage2(
    private val _dummy: Any? = null
): DeepCopyable {

    override fun deepCopy(): UndefinedSystemCommonMessage2 = copy()

    val bytes: List<UByte> get() = listOf(StatusType.UndefinedSystemCommonMessage2.statusByte)

    companion object {

        fun fromData(
            data: List<UByte>
        ): UndefinedSystemCommonMessage2 = UndefinedSystemCommonMessage2()
    }
}
