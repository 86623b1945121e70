// Stand-in for the protobuf runtime's byte output (pbandk, not served here), which the project's
// ByteArrayWriter implements.
package bytes

interface ByteSink {
    fun write(bytes: ByteArray, offset: Int, length: Int)
}
