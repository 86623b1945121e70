package app.midi.parameter

/**
 * How a data part reads its bytes.
 */
sealed class ElementSpec {
    object ByteArray : ElementSpec()
    /**
     * Reads no bytes.
     */
    object NullTerminated : ElementSpec()
    data class Integer(val dataSize: ULong) : ElementSpec()
    data class IntegerArray(
        val elementSize: ULong,
        val elementCount: ULong,
    ) : ElementSpec()

    object BooleanElement : ElementSpec()
    /**
     * Skips the number of bytes given by the size part.
     */
    object LengthFromValue : ElementSpec()
}
