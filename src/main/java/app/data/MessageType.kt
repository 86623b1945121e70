/*
 * Maps each message type to its two-byte code and back, and gives null for any code it does not
 * know. The first byte is shared within each group (0x10 import, 0x11 export, 0x12 update, 0x20
 * data, abort and retry), and the second byte picks the message within that group.
 */
package app.data

enum class MessageType {
    ImportRequest,
    ImportResult,
    ExportRequest,
    ExportRequestAck,
    ExportResult,
    UpdateRequest,
    UpdateResult,
    DataRequest,
    DataPacket,
    Abort,
    DataRetryRequest;

    /**
     * Each entry must match the fromBytes table below, so that fromBytes(t.toBytes()) returns t
     * for every type.
     */
    fun toBytes() =
        when (this) {
            MessageType.ImportRequest -> listOf(0x10u.toUByte(), 0x00u.toUByte())
            MessageType.ImportResult -> listOf(0x10u.toUByte(), 0x02u.toUByte())

            MessageType.ExportRequest -> listOf(0x11u.toUByte(), 0x00u.toUByte())
            MessageType.ExportRequestAck -> listOf(0x11u.toUByte(), 0x01u.toUByte())
            MessageType.ExportResult -> listOf(0x11u.toUByte(), 0x02u.toUByte())

            MessageType.UpdateRequest -> listOf(0x12u.toUByte(), 0x00u.toUByte())
            MessageType.UpdateResult -> listOf(0x12u.toUByte(), 0x02u.toUByte())

            MessageType.DataRequest -> listOf(0x20u.toUByte(), 0x00u.toUByte())
            MessageType.DataPacket -> listOf(0x20u.toUByte(), 0x01u.toUByte())
            MessageType.Abort -> listOf(0x20u.toUByte(), 0x02u.toUByte())
            MessageType.DataRetryRequest -> listOf(0x20u.toUByte(), 0x03u.toUByte())
        }

    companion object {
        /**
         * Compares the whole list by value, so one byte, three bytes or an unknown pair returns
         * null.
         */
        fun fromBytes(bytes: List<UByte>) =
            when (bytes) {
                listOf(0x10u.toUByte(), 0x00u.toUByte()) -> MessageType.ImportRequest
                listOf(0x10u.toUByte(), 0x02u.toUByte()) -> MessageType.ImportResult

                listOf(0x11u.toUByte(), 0x00u.toUByte()) -> MessageType.ExportRequest
                listOf(0x11u.toUByte(), 0x01u.toUByte()) -> MessageType.ExportRequestAck
                listOf(0x11u.toUByte(), 0x02u.toUByte()) -> MessageType.ExportResult

                listOf(0x12u.toUByte(), 0x00u.toUByte()) -> MessageType.UpdateRequest
                // Import and update have no 0x01 entry, so [0x10, 0x01] and [0x12, 0x01] decode to
                // null.
                listOf(0x12u.toUByte(), 0x02u.toUByte()) -> MessageType.UpdateResult

                listOf(0x20u.toUByte(), 0x00u.toUByte()) -> MessageType.DataRequest
                listOf(0x20u.toUByte(), 0x01u.toUByte()) -> MessageType.DataPacket
                listOf(0x20u.toUByte(), 0x02u.toUByte()) -> MessageType.Abort
                listOf(0x20u.toUByte(), 0x03u.toUByte()) -> MessageType.DataRetryRequest

                else -> null
            }
    }
}
