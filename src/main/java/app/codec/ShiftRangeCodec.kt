/*
 * Offsets values by 64 or by 127, each with its inverse; for example shiftByRange(−127) is 0 and
 * unshift(64) is 0.
 */
package app.codec

internal abstract class ShiftRangeCodec {
    companion object {
        fun shift(value: Long): Long = value + 64

        fun shiftByRange(value: Long): Long = value + 127

        fun unshift(value: Long): Long = value - 64

        fun unshiftByRange(value: Long): Long = value - 127
    }
}
