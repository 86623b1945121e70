/*
 * Pairs a SinkEncoder with a writer whose capacity equals the expected size, so encoding fills
 * that buffer and toByteArray then checks the byte count.
 */
package bytes

import encoder.ByteArrayEncoder
import encoder.SinkEncoder

/** Simple fixed-size bytes writer that errors if you write the wrong amount. */
class FixedSizeBytes private constructor(
    val writer: ByteArrayWriter,
    val expectedSize: Int
) : SinkEncoder(ByteWriterAdapter(writer)), ByteArrayEncoder {
    companion object {
        fun ofSize(size: Int): FixedSizeBytes = FixedSizeBytes(
            ByteArrayWriter.withCapacity(size),
            size
        )
    }

    override fun toByteArray(): ByteArray {
        val bytes = this.writer.toByteArray()
        // Catches output that is too short, for example ofSize(8) with 5 bytes written fails with
        // "Expected 8, got 5".
        if (bytes.size != expectedSize) {
            error("Expected $expectedSize, got ${bytes.size}")
        }
        return bytes
    }
}
