package app.firmware

/**
 * Hands out data in chunks of at most chunkSize bytes, and never more than a read asks for.
 */
class ByteArrayChunkReader(
    private val chunkSize: Long,
    private val data: UByteArray
) : FileReader2 {
    private var position = 0

    override fun read(capacity: Long): ExportFileReaderResult {
        val length = minOf(capacity, chunkSize, (data.size - position).toLong()).coerceAtLeast(0L).toInt()
        val chunk = data.copyOfRange(position, position + length).toList()
        position += length
        val progress = if (data.isEmpty()) 1.0 else position.toDouble() / data.size
        return ExportFileReaderResult(chunk, position >= data.size, progress)
    }

    override fun songInfo(): Long = data.size.toLong()
}
