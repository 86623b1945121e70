/*
 * Holds a song position pointer message as its two data bytes; bytes puts the status byte in front
 * of them to rebuild the three-byte message.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class SongPositionPointer(
    var lsb: UByte,
    var msb: UByte
): DeepCopyable {
    val bytes: List<UByte>
        get() = listOf(StatusType.SongPositionPointer.statusByte, lsb, msb)

    override fun deepCopy(): SongPositionPointer = copy()

    companion object {
        // Reads indices 1 and 2 without masking, so a list shorter than three throws.
        fun fromData(data: List<UByte>): SongPositionPointer {
            // TODO: 値チェック
            return SongPositionPointer(
                data[1], data[2],
            )
        }
    }
}
