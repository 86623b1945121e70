/*
 * Models a two-byte program change message: fromData reads the channel and program, and bytes
 * writes them back after the StatusType.ProgramChange status.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class ProgramChange(var channel: Long, var program: Long) : DeepCopyable {
    companion object {
        /**
         * Reads only two elements; a program byte of 0x85 is masked to 0x05.
         */
        fun fromData(data: List<UByte>): ProgramChange = ProgramChange((data[0] and 0x0Fu).toLong(), (data[1] and 0x7Fu).toLong())
    }

    override fun deepCopy(): ProgramChange = copy()

    val bytes: List<UByte>
        get() =
            listOf(((StatusType.ProgramChange.statusByte.toInt() or channel.toInt()).toUByte()), program.toUByte())
}
