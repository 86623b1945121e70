/*
 * Stores a pitch-bend message as a channel plus two 7-bit halves, which bytes writes back in lsb,
 * msb order and value joins into one number.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class PitchBendChange(var channel: Long, var lsb: UByte, var msb: UByte) : DeepCopyable {
    companion object {
        fun fromData(data: List<UByte>): PitchBendChange = PitchBendChange((data[0] and 0x0Fu).toLong(), data[1] and 0x7Fu, data[2] and 0x7Fu)
    }

    override fun deepCopy(): PitchBendChange = copy()
    val bytes: List<UByte>
        get() =
            listOf(((StatusType.PitchBendChange.statusByte.toInt() or channel.toInt()).toUByte()), lsb, msb)
    /**
     * Joins the halves into a 14-bit value from 0 to 16383: lsb 0x00 with msb 0x40 gives 64 × 128
     * = 8192.
     */
    val value: Long
        get() = (lsb.toLong() and 0x7FL) + ((msb.toLong() and 0x7FL) shl 7)
}
