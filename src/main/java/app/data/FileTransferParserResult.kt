/*
 * Pairs a result code with the bytes left unread after it.
 */
package app.data

import result.Result2

data class FileTransferParserResult(val result: Result2, val next: List<UByte>) {
    override fun toString(): String = "SPCFileTransferMessageParserResultData(result=$result, next=$next)"
}
