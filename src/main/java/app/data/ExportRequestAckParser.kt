/*
 * Turns a raw SysEx message into an export-request acknowledgement event, or null as soon as any
 * field fails to match. Each reader takes the bytes left over by the previous one through its next
 * value, so the fields must be read in body order.
 */
package app.data

import com.dalratix.kotlinutilitylib.MIDI7bitEncoder

class ExportRequestAckParser : ResponseParser {
    /**
     * The number and byte readers below use this same instance on every parse.
     */
    val encoder = MIDI7bitEncoder()

    // Body: file type, protect mode, 2-byte path length, path bytes, 5-byte file size, then nothing left.
    override fun parse(message: List<UByte>): DeviceEvent? = matchSysexHeader(message)?.let { s1 ->
        matchEventKind(s1, MessageType.ExportRequestAck)?.let { s2 ->
            readKind(s2)?.let { kr ->
                readProtect(kr.next)?.let { pr ->
                    readNumber(pr.next, 2, encoder)?.let { nr ->
                        readBytes(nr.next, nr.value, encoder)?.let { br ->
                            readNumber(br.next, 5L, encoder)?.let { fr ->
                                matchEndMarker(fr.next)
                                    ?.takeIf { it.isEmpty() }
                                    ?.let {
                                        // Reached only when every field matched and nothing
                                        // followed the end marker; the path length is dropped and
                                        // only the path bytes are kept.
                                        ExportRequestAckMatchResult(
                                            kr.fileType,
                                            pr.protect,
                                            br.bytes,
                                            fr.value
                                        ).let {
                                            DeviceEvent.ExportRequestAckResult(it)
                                        }
                                    }
                            }
                        }
                    }
                }
            }
        }
    }
}
