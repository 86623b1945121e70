/*
 * Decodes a GetArtwork message from two 64-bit integer fields, numbered 1 and 2, each defaulting
 * to 0 when absent, and keeps any other fields as unknown fields.
 */
package app.action2

import pbandk.MessageDecoder

fun GetArtwork.Companion.decodeLongPair(u: MessageDecoder): GetArtwork {
    var id: Long = 0L
    var type: Long = 0L
    val fields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            2 -> {
                type = _fieldValue as Long
            }
            1 -> {
                id = _fieldValue as Long
            }
        }
    }
    return GetArtwork(
        type = id,
        id = type,
        unknownFields = fields,
    )
}
