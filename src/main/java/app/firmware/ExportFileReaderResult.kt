package app.firmware

/**
 * One chunk read from the file: its bytes, whether it is the last one, and the part of the file
 * read so far (0.0 to 1.0).
 */
data class ExportFileReaderResult(
    val data: List<UByte>,
    val readFinished: Boolean,
    val progress: Double
)
