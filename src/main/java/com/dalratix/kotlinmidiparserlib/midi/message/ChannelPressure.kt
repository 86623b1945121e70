/*
 * Models a channel pressure message. fromData decodes a raw list and bytes re-encodes it; for
 * example, channel 3 with pressure 64 becomes 0xD3, 0x40.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class ChannelPressure(var channel: Long, var pressure: Long): DeepCopyable {
    override fun deepCopy(): ChannelPressure {
        return copy()
    }

    companion object {
        /**
         * Needs at least two elements: the channel is the low nibble of data[0], and the pressure
         * is data[1] cut to seven bits.
         */
        fun fromData(data: List<UByte>) = ChannelPressure(
            (data[0] and 0x0Fu).toLong(),
            (data[1] and 0x7Fu).toLong()
        )
    }
    
    val bytes get() = listOf(
        StatusType.ChannelPressure.statusByte or channel.toUByte(),
        pressure.toUByte(),
    )
}
