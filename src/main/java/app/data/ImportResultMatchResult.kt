/*
 * Holds the fields that ImportResultParser decodes from an import result.
 */
package app.data

import result.Result2 as Result
data class ImportResultMatchResult(
    val result: Result,
    val fileType: FileType,
    val protect: ProtectMode,
    val pathBytes: List<UByte>,
    val fileSize: Long
)
