/*
 * Models a message with no payload: fromData discards its input and bytes emits only the
 * TuneRequest status byte.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class TuneRequest(
    private val _dummy: Any? = null
): DeepCopyable {

    override fun deepCopy(): TuneRequest = copy()

    val bytes: List<UByte> get() = listOf(StatusType.TuneRequest.statusByte)

    companion object {

        fun fromData(
            data: List<UByte>
        ): TuneRequest = TuneRequest()
    }
}
