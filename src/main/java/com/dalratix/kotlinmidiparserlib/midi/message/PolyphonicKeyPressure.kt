/*
 * Decodes a polyphonic key pressure message into channel, note and pressure, and re-encodes those
 * fields with bytes; deepCopy uses the data class copy().
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class PolyphonicKeyPressure(var channel: Long, var note: Long, var pressure: Long) : DeepCopyable {
    companion object {
        /**
         * Channel is the low nibble of data[0]; note and pressure drop bit 7 of their bytes.
         */
        fun fromData(data: List<UByte>): PolyphonicKeyPressure = PolyphonicKeyPressure((data[0] and 0x0Fu).toLong(), (data[1] and 0x7Fu).toLong(), (data[2] and 0x7Fu).toLong())
    }

    override fun deepCopy(): PolyphonicKeyPressure = copy()

    val bytes: List<UByte>
        get() =
            listOf(((StatusType.PolyphonicKeyPressure.statusByte.toInt() or channel.toInt()).toUByte()), note.toUByte(), pressure.toUByte())
}
