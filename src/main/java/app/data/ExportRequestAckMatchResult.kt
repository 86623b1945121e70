/*
 * Holds a file type, protection mode, raw path bytes and file size.
 */
package app.data

data class ExportRequestAckMatchResult(val fileType: FileType, val protect: ProtectMode, val pathBytes: List<UByte>, val fileSize: Long) {
}
