/*
 * Adds or removes 64 as inverses, so 0 ↔ 64 and −64 ↔ 0.
 */
package app.codec

internal abstract class ShiftBy64Encoder {
    companion object {
        fun shift(value: Long): Long = value + 64

        fun unshift(value: Long): Long = value - 64
    }
}
