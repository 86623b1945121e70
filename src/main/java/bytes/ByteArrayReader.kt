/*
 * Reads a window of a byte array in sequence. Each skip or copy moves position forward, and a
 * negative count or a count larger than the remaining window raises a protobuf decoding exception.
 */
package bytes

import pbandk.InvalidProtocolBufferException

class ByteArrayReader(val arr: ByteArray, start:Int, length:Int) : ByteSource {
    constructor(arr: ByteArray) : this(arr, 0, arr.size)

    /**
     * This is the exclusive end of the window: start 4 with length 10 gives limit 14, and isAtEnd
     * becomes true once position reaches 14.
     */
    private val limit = start + length
    var position = start
    override val isAtEnd: Boolean get() = position == limit

    override fun skip(count: Int) {
        when {
            count < 0 || count > limit - position ->
                if (count < 0) throw InvalidProtocolBufferException.negativeSize() else throw InvalidProtocolBufferException.truncatedMessage()
            else -> position += count
        }
    }

    /**
     * Returns a fresh copy rather than a view of arr; a count of zero gives an empty array and
     * leaves position where it was.
     */
    override fun readBytes(count: Int) =
        when (count) {
            in 1..limit - position -> arr.copyOfRange(position, position + count).also { position += count }
            else ->
                when {
                    count < 0 -> throw InvalidProtocolBufferException.negativeSize()
                    count == 0 -> ByteArray(0)
                    else -> throw InvalidProtocolBufferException.truncatedMessage()
                }
        }
}
