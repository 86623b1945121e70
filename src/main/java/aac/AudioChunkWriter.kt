/*
 * Feeds a byte array to an AudioEncoderEngine in order, in chunks of at most 1024 bytes; close()
 * stops the engine.
 */
package aac

import java.io.Closeable

class AudioChunkWriter(
    private val writer: AudioEncoderEngine
) : Closeable {

    fun start() {
        writer.start()
    }

    /**
     * For 2500 bytes the writes are 1024, 1024 and 452 bytes; an empty array still produces one
     * empty write.
     */
    fun writeAll(byteData: ByteArray) {
        var bytes = 0
        do {
            val bs =
                if (byteData.size-bytes > BUFFER_SIZE) {
                    byteData.copyOfRange(bytes, bytes+BUFFER_SIZE)
                } else {
                    byteData.copyOfRange(bytes, byteData.size)
                }
            writer.write(bs)
            bytes += BUFFER_SIZE
        } while (bytes < byteData.size)
    }

    override fun close() {
        this.writer.stop()
    }

    companion object {
        private const val BUFFER_SIZE = 1024
    }
}
