package aac

/**
 * Writes PCM bytes to a file in one format; start before the first write, stop after the last.
 */
interface AudioEncoderEngine {
    fun start()

    fun write(bytes: ByteArray)

    fun stop()
}
