package app.firmware

/**
 * Reads a file that is sent to the instrument, one chunk at a time.
 */
interface FileReader2 {
    /**
     * The next chunk, of at most capacity bytes.
     */
    fun read(capacity: Long): ExportFileReaderResult

    /**
     * The size of the whole file in bytes.
     */
    fun songInfo(): Long
}
