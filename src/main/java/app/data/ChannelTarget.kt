package app.data

import com.dalratix.kotlinutilitylib.MIDI7bitEncoder

/**
 * Builds the file-transfer requests the app sends. Each is laid out like the instrument's message
 * of the same kind that the parsers read: header, message type, fields, end marker; a byte string
 * goes as its 2-byte encoded length and its 7-bit encoded bytes, sizes as 5 encoded bytes.
 */
class ChannelTarget : RequestMatcher {
    private val encoder = MIDI7bitEncoder()
    private val header: List<UByte> = listOf(0xF0u, 0x43u, 0x73u, 0x01u, 0x52u, 0x25u, 0x26u)
    private val endMarker: List<UByte> = listOf(0xF7u)

    private fun message(type: MessageType, body: List<UByte>): List<UByte> = header + type.toBytes() + body + endMarker

    private fun byteString(data: List<UByte>): List<UByte> {
        val encoded = encoder.encode(data)
        return encoder.encode(encoded.size.toULong(), 2u) + encoded
    }

    /** The export's request for the next data packet, of at most capacity bytes. */
    override fun matchByCapacity(capacity: Long): List<UByte> =
        message(MessageType.DataRequest, encoder.encode(capacity.toULong(), 2u))

    /** The import request: file type, protect mode, file name and file size. */
    override fun matchWithRetry(fileType: FileType, protectMode: ProtectMode, items: List<UByte>, capacity: Long): List<UByte> =
        message(MessageType.ImportRequest, fileType.toBytes() + protectMode.toBytes() + byteString(items) + encoder.encode(capacity.toULong(), 5u))

    /** The firmware update request: file name and file size. */
    override fun trimToCapacity(items: List<UByte>, capacity: Long): List<UByte> =
        message(MessageType.UpdateRequest, byteString(items) + encoder.encode(capacity.toULong(), 5u))

    /** The export request: file type and path. */
    override fun matchRequests(fileType: FileType, items: List<UByte>): List<UByte> =
        message(MessageType.ExportRequest, fileType.toBytes() + byteString(items))

    /** A data packet: flow status, the data and their checksum. */
    override fun matchRetries(status: FlowStatus, items: List<UByte>): List<UByte> =
        message(MessageType.DataPacket, status.toBytes() + byteString(items) + encoder.encode(items.computeChecksum().toULong(), 1u))
}
