/*
 * Uses the same layout as DataRequestParser but checks for the DataRetryRequest type. It reads a
 * two-byte capacity and the end marker and returns DataRetryRequestResult wrapping
 * CapacityRetryMatchResult, or null on any mismatch or trailing byte.
 */
package app.data

import com.dalratix.kotlinutilitylib.MIDI7bitEncoder

class DataRetryRequestParser : ResponseParser {
    val encoder = MIDI7bitEncoder()
    override fun parse(message: List<UByte>): DeviceEvent? {
        val sysex = message
        val payload = this.matchSysexHeader(sysex)
                ?.let { this.matchEventKind(it, MessageType.DataRetryRequest) } ?: return null
        val (capacity, next1) = this.readNumber(payload, 2, this.encoder) ?: return null
        val next2 = this.matchEndMarker(next1) ?: return null
        if (!next2.isEmpty()) return null
        val result = CapacityRetryMatchResult(capacity)
        return DeviceEvent.DataRetryRequestResult(result)
    }
}
