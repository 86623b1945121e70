package app.data

/** A protect mode read from a file-transfer message, with the bytes after it. */
data class Payload(val protect: ProtectMode, val next: List<UByte>)
