/*
 * Holds a data packet's flow status, decoded bytes and checksum outcome.
 */
package app.data

data class DataPacketMatchResult(val eof: FlowStatus, val data: List<UByte>, val checksumMatched: Boolean) {
}
