/*
 * Parses an update-result reply: header, UpdateResult type, a two-byte result code, a two-byte
 * name length, the encoded name, a five-byte file size and the end marker. It returns null on any
 * mismatch.
 */
package app.data

import com.dalratix.kotlinutilitylib.MIDI7bitEncoder

class UpdateResultParser : ResponseParser {
    val encoder = MIDI7bitEncoder()

    override fun parse(message: List<UByte>): DeviceEvent? {
        val payload: List<UByte> = this.matchSysexHeader(message)
                ?.let { this.matchEventKind(it, MessageType.UpdateResult) }
                ?: return null
        val (result, next1) = this.readResult(payload, this.encoder) ?: return null
        val (number, next2) = this.readNumber(next1, 2, this.encoder) ?: return null
        // number is the encoded length of the file name, read on the line before.
        val (fileNameBytes, next3) = this.readBytes(next2, number, this.encoder) ?: return null
        // The file size is five encoded bytes long, unlike the two-byte fields.
        val (fileSize, next4) = this.readNumber(next3, 5, this.encoder) ?: return null
        val next5: List<UByte> = this.matchEndMarker(next4) ?: return null
        if (!next5.isEmpty()) return null
        val edata = UpdateResultMatchResult(result, fileNameBytes, fileSize)
        return DeviceEvent.UpdateResultResult(edata)
    }
}
