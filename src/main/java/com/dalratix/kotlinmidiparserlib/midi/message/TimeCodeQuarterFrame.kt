/*
 * Holds a quarter frame message as a piece type plus a 4-bit value; bytes packs both into one data
 * byte, and fromData unpacks them again.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

import com.dalratix.kotlinmidiparserlib.midi.StatusType
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class TimeCodeQuarterFrame(
    var messageType: TimeCodeQuarterFrameMessageType,
    var value: UByte
): DeepCopyable {
    val bytes: List<UByte>
        get() = listOf(StatusType.TimecodeQuarterFrame.statusByte,
            ((messageType.rawValue.toInt() shl 4) or value.toInt()).toUByte()
        )

    override fun deepCopy(): TimeCodeQuarterFrame = copy()

    companion object {
        fun fromData(data: List<UByte>): TimeCodeQuarterFrame {
            return TimeCodeQuarterFrame(
                messageType = TimeCodeQuarterFrameMessageType.fromByte(data[1]),
                value = data[1] and 0xF.toUByte()
            )
        }
    }
}
