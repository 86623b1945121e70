package app.data

/** Bytes read (7-bit decoded) from a file-transfer message, with the bytes after them. */
data class Check(val bytes: List<UByte>, val next: List<UByte>)
