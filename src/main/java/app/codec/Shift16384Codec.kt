/*
 * Subtracts 16384 from a value, so 16384 becomes 0 and 16000 becomes −384.
 */
package app.codec

internal abstract class Shift16384Codec {
    companion object {
        fun unshift(value: Long): Long = value - 16384
    }
}
