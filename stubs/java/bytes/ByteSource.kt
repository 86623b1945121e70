// Stand-in for the protobuf runtime's byte input (pbandk, not served here), which the project's
// ByteArrayReader implements.
package bytes

interface ByteSource {
    val isAtEnd: Boolean

    fun skip(count: Int)

    fun readBytes(count: Int): ByteArray
}
