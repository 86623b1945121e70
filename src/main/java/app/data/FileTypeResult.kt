package app.data

/** A file type read from a file-transfer message, with the bytes after it. */
data class FileTypeResult(val fileType: FileType, val next: List<UByte>)
