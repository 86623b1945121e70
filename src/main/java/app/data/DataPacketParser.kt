/*
 * Parses a data-packet reply in this order: header, DataPacket type, a one-byte flow status, a
 * two-byte length, that many encoded bytes, a one-byte checksum and the end marker, with nothing
 * after it.
 */
package app.data

import com.dalratix.kotlinutilitylib.MIDI7bitEncoder

class DataPacketParser : ResponseParser {
    data class EOFData(val eof: FlowStatus, val next: List<UByte>) {
    }


    val encoder = MIDI7bitEncoder()

    private fun readEof(message: List<UByte>): EOFData? {
        val eofSlice = message.take(1)
        val eof = FlowStatus.fromBytes(eofSlice) ?: return null
        // Keeps everything after the one status byte.
        val next = message.takeLast(message.count() - eofSlice.count())
        return EOFData(eof, next)
    }

    override fun parse(message: List<UByte>): DeviceEvent? {
        val payload = this.matchSysexHeader(message)
                ?.let { this.matchEventKind(it, MessageType.DataPacket) } ?: return null
        val (eof, next) = readEof(payload) ?: return null
        // The length counts encoded bytes, which readBytes then decodes.
        val number = this.readNumber(next, 2, this.encoder) ?: return null
        val (bytes, next2) = this.readBytes(number.next, number.value, this.encoder) ?: return null
        val (checksum, next3) = this.readNumber(next2, 1, this.encoder) ?: return null
        val next4 = this.matchEndMarker(next3) ?: return null
        // Trailing bytes after the end marker reject the whole message.
        if (!next4.isEmpty()) return null
        // A bad checksum still returns an event with checksumMatched false; only a structural
        // mismatch returns null.
        val checksumMatched = (checksum == (bytes.computeChecksum().toLong() and 0xFFFFFFFF))
        val result = DataPacketMatchResult(eof, bytes, checksumMatched)
        return DeviceEvent.DataPacketResult(result)
    }
}
