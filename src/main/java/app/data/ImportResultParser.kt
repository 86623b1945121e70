/*
 * Decodes an import result message into an ImportResultEvent, returning null at the first field
 * that fails to match. Each reader takes the bytes left over from the previous step's next value,
 * and the result status comes before the file type.
 */
package app.data

import com.dalratix.kotlinutilitylib.MIDI7bitEncoder

class ImportResultParser : ResponseParser {
    /**
     * The result, number and byte readers all use this same instance on each parse.
     */
    val encoder = MIDI7bitEncoder()

    // Body: result, file type, protect mode, 2-byte path length, path bytes, 5-byte file size, then nothing left.
    override fun parse(message: List<UByte>): DeviceEvent? = matchSysexHeader(message)?.let { s1 ->
        matchEventKind(s1, MessageType.ImportResult)?.let { s2 ->
            readResult(s2, encoder)?.let { res ->
                readKind(res.next)?.let { kr ->
                    readProtect(kr.next)?.let { pr ->
                        readNumber(pr.next, 2, encoder)?.let { nr ->
                            readBytes(nr.next, nr.value, encoder)?.let { br ->
                                readNumber(br.next, 5L, encoder)?.let { fr ->
                                    matchEndMarker(fr.next)
                                        ?.takeIf { it.isEmpty() }
                                        ?.let {
                                            // Built only after the end marker left an empty rest;
                                            // the 2-byte path length is dropped because the path
                                            // bytes already carry it.
                                            ImportResultMatchResult(
                                                res.result,
                                                kr.fileType,
                                                pr.protect,
                                                br.bytes,
                                                fr.value
                                            ).let {
                                                // This wrapper is the only non-null value parse can
                                                // return.
                                                DeviceEvent.ImportResultEvent(it)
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
}
