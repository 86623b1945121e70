/*
 * Describes how a pattern reads one data field: raw bytes as a string, fixed-size integers,
 * integer arrays, a boolean byte, a length-based skip, or an empty placeholder that reads nothing.
 */
package app.midi.parameter

sealed class ElementSpec {
    object ByteArray : ElementSpec()
    object NullTerminated : ElementSpec()
    data class Integer(val dataSize: ULong) : ElementSpec() {
        /**
         * Converts the signed size with toULong and ignores marker, so -1 would become
         * 18446744073709551615.
         */
        constructor(dataSize: Long, marker: Any?) : this(dataSize.toULong())
    }
    data class IntegerArray(
        val elementSize: ULong,
        val elementCount: ULong,
    ) : ElementSpec() {
        constructor(elementSize: Long, elementCount: Long, marker: Any?) : this(elementSize.toULong(), elementCount.toULong())
    }

    object BooleanElement : ElementSpec()
    object LengthFromValue : ElementSpec()
}
