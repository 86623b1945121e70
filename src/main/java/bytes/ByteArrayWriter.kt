/*
 * Appends bytes into a buffer allocated up front and tracks how many bytes are written;
 * toByteArray copies out only that written prefix.
 */
package bytes

/** Simple fixed-size writer to return a byte array. */
class ByteArrayWriter private constructor(val buffer: ByteArray) : ByteSink {
    var position = 0
        private set

    fun toByteArray() = buffer.sliceArray(0 until position)

    /**
     * The buffer never grows, so writing past capacity fails in copyInto before position moves.
     */
    override fun write(bytes: ByteArray, offset: Int, length: Int) {
        bytes.copyInto(buffer, position, offset, offset + length)
        position += length
    }

    companion object {
        fun withCapacity(size: Int): ByteArrayWriter = ByteArrayWriter(ByteArray(size))
    }
}
