/*
 * Maps the 3-bit piece number of a quarter frame data byte to one of eight entries, with rawValue
 * 0 through 7.
 */
package com.dalratix.kotlinmidiparserlib.midi.message

enum class TimeCodeQuarterFrameMessageType(val rawValue: UByte) {
    FrameCountLower4bit(0.toUByte()),
    FrameCountUpper4bit(1.toUByte()),
    SecondCountLower4bit(2.toUByte()),
    SecondCountUpper4bit(3.toUByte()),
    MinuteCountLower4bit(4.toUByte()),
    MinuteCountUpper4bit(5.toUByte()),
    TimeCountLower4bit(6.toUByte()),
    TimeCountUpper4bit(7.toUByte()),
    ;

    companion object {
        private fun fromRawValue(rawValue: UByte): TimeCodeQuarterFrameMessageType? {
            return TimeCodeQuarterFrameMessageType.values().toList().firstOrNull { it.rawValue == rawValue }
        }

        /**
         * Shifts out the low nibble and keeps three bits, so 0x5A gives 5, MinuteCountUpper4bit;
         * because every value from 0 to 7 has an entry, the !! lookup cannot fail.
         */
        fun fromByte(b: UByte): TimeCodeQuarterFrameMessageType {
            return TimeCodeQuarterFrameMessageType
                .fromRawValue(((b.toInt() shr 4) and 7).toUByte())!!
        }
    }
}
