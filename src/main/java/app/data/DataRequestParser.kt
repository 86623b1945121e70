/*
 * Parses a data-request reply: header, DataRequest type, a two-byte capacity and the end marker,
 * with nothing after it. Any mismatch returns null; otherwise it returns a DataRequestResult that
 * wraps CapacityMatchResult.
 */
package app.data

import com.dalratix.kotlinutilitylib.MIDI7bitEncoder

class DataRequestParser : ResponseParser {
    val encoder = MIDI7bitEncoder()
    override fun parse(message: List<UByte>): DeviceEvent? {
        val sysex = message
        val payload = this.matchSysexHeader(sysex)
                ?.let { this.matchEventKind(it, MessageType.DataRequest) } ?: return null
        val (capacity, next1) = this.readNumber(payload, 2, this.encoder) ?: return null
        val next2 = this.matchEndMarker(next1) ?: return null
        if (!next2.isEmpty()) return null
        val result = CapacityMatchResult(capacity)
        return DeviceEvent.DataRequestResult(result)
    }
}
