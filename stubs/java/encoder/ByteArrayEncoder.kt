// Stand-in for the protobuf runtime's encoder into a byte array (pbandk, not served here), which
// the project's FixedSizeBytes implements.
package encoder

interface ByteArrayEncoder {
    fun toByteArray(): ByteArray
}
