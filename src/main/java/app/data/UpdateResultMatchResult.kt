/*
 * Holds an update's result code, file name bytes and file size.
 */
package app.data

import result.Result2

data class UpdateResultMatchResult(val result: Result2, val fileNameBytes: List<UByte>, val fileSize: Long) {
}
