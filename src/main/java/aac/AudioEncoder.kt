package aac

/**
 * Encodes PCM bytes and appends them to the file at dstURL; stop ends the stream.
 */
interface AudioEncoder {
    fun start()

    fun encode(source: ByteArray, dstURL: String)

    fun stop()
}
