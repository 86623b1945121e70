/*
 * Offsets a value by 16 and reports whether a value equals exactly 1.
 */
package app.codec

internal abstract class FlagCodec {
    companion object {
        @Suppress("MagicNumber")
        fun flagOffset(value: Long): Long = value + 16

        @Suppress("MagicNumber")
        fun isFlagSet(value: Long): Boolean = value == 1L
    }
}
