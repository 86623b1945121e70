// Stand-in for the protobuf runtime's wire writer (pbandk, not served here): turns varints,
// little-endian fixed values and raw bytes into writes on a ByteSink.
package bytes

class ByteWriterAdapter(private val sink: ByteSink) {
    private val scratch = ByteArray(10)

    fun writeVarint(value: Long) {
        var rest = value
        var n = 0
        while (rest and 0x7FL.inv() != 0L) {
            scratch[n++] = ((rest and 0x7F) or 0x80).toByte()
            rest = rest ushr 7
        }
        scratch[n++] = rest.toByte()
        sink.write(scratch, 0, n)
    }

    fun writeLittleEndian(value: Long, size: Int) {
        for (i in 0 until size) scratch[i] = (value ushr (8 * i)).toByte()
        sink.write(scratch, 0, size)
    }

    fun writeBytes(bytes: ByteArray) = sink.write(bytes, 0, bytes.size)
}
