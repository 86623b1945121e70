package app.data

/** A number read from a file-transfer message, with the bytes after it. */
data class Field(val value: Long, val next: List<UByte>)
