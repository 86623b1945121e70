/*
 * Provides reading steps shared by the response parsers. Each step takes a prefix from a byte list
 * and returns the parsed value together with the bytes that remain, or null if the prefix is
 * missing or does not match. Parsers chain these steps in a fixed order and pass each remainder to
 * the next step, so they must be called in the same order as the fields in the message.
 */
package app.data

import com.dalratix.kotlinutilitylib.MIDI7bitEncoder
import result.Result2

fun ResponseParser.matchSysexHeader(message: List<UByte>): List<UByte>? {
    val header = message.take(this.sysexHeader().count())
    if (header != this.sysexHeader()) {
        return null
    }
    // If the message is shorter than the header, take returns fewer bytes, so the comparison fails
    // before this line is reached.
    return message.takeLast(message.count() - header.count())
}

fun ResponseParser.matchEventKind(message: List<UByte>, targetEventKind: MessageType): List<UByte>? {
    val messageTypeSlice = message.take(2)
    val messageType = MessageType.fromBytes(messageTypeSlice) ?: return null
    if (messageType != targetEventKind) {
        return null
    }
    return message.takeLast(message.count() - messageTypeSlice.count())
}

fun ResponseParser.readNumber(message: List<UByte>, bytes: Long, encoder: MIDI7bitEncoder): Field? {
    // The length is checked first because take would otherwise quietly return fewer bytes; with
    // one byte left and bytes=2, this returns null.
    if (message.count() < bytes) return null
    val rawBytes = message.take(bytes.toInt())
    val value = encoder.decodeToULong(rawBytes).toLong()
    val next = message.takeLast(message.count() - rawBytes.count())
    return Field(value, next)
}

fun ResponseParser.readResult(message: List<UByte>, encoder: MIDI7bitEncoder): FileTransferParserResult? {
    val resultP = this.readNumber(message, 2, encoder) ?: return null
    // A two-byte code goes to Result2.fromLong with no null check, so Result2 decides how unknown
    // codes are handled.
    val result = Result2.fromLong(resultP.value)
    return FileTransferParserResult(result, resultP.next)
}

fun ResponseParser.readKind(message: List<UByte>): FileTypeResult? {
    val kindSlice = message.take(1)
    val kind = FileType.fromBytes(kindSlice) ?: return null
    val next = message.takeLast(message.count() - kindSlice.count())
    return FileTypeResult(kind, next)
}

fun ResponseParser.readProtect(message: List<UByte>): Payload? {
    val protectSlice = message.take(1)
    val protect = ProtectMode.fromBytes(protectSlice) ?: return null
    val next = message.takeLast(message.count() - protectSlice.count())
    return Payload(protect, next)
}

fun ResponseParser.readBytes(message: List<UByte>, length: Long, encoder: MIDI7bitEncoder): Check? {
    if (message.count() < length) return null
    val rawBytes = message.take(length.toInt())
    // length counts encoded bytes as they appear in the message, not decoded bytes.
    val path = encoder.decode(rawBytes)
    val next = message.takeLast(message.count() - rawBytes.count())
    return Check(path, next)
}

fun ResponseParser.matchEndMarker(message: List<UByte>): List<UByte>? {
    val marker = message.take(this.endMarker().count())
    if (marker != this.endMarker()) return null
    return message.takeLast(message.count() - marker.count())
}

fun ResponseParser.endMarker(): List<UByte> {
    return listOf(0xF7u)
}

/**
 * This fixed seven-byte header is compared byte for byte by matchSysexHeader.
 */
fun ResponseParser.sysexHeader(): List<UByte> {
    return listOf(0xF0u, 0x43u, 0x73u, 0x01u, 0x52u, 0x25u, 0x26u)
}
