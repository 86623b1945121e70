/*
 * Models a control change message. fromData decodes the channel, controller and value, and bytes
 * writes them back as three bytes: status with channel, controller raw value, then value.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class ControlChange(var channel: Long, var controlNumber: ControlNumber, var value: Long): DeepCopyable {
    override fun deepCopy(): ControlChange {
        return copy()
    }

    companion object {
        /**
         * Needs at least three elements. The channel is the low nibble of data[0] and the value is
         * data[2] masked to seven bits. The !! throws if fromRawValue returns null for data[1].
         */
        fun fromData(data: List<UByte>) = ControlChange(
            (data[0] and 0x0Fu).toLong(),
            ControlNumber.fromRawValue(data[1])!!,
            (data[2] and 0x7Fu).toLong()
        )
    }
    
    val bytes get() = listOf(
        StatusType.ControlChange.statusByte or channel.toUByte(),
        controlNumber.rawValue,
        value.toUByte(),
    )
}
