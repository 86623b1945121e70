/*
 * Decodes PartBool and PartInt messages from a pbandk decoder. Each read function delegates to its
 * parse function, which starts from default values and lets readMessage pass each field to a
 * callback that overwrites key or value, then builds the message.
 */
package app.model3

import pbandk.MessageDecoder

fun PartBool.Companion.readPartBool(source: MessageDecoder): PartBool {
    return parsePartBool(source)
}

fun PartInt.Companion.readPartInt(source: MessageDecoder): PartInt {
    return parsePartInt(source)
}

fun PartBool.Companion.parsePartBool(source: MessageDecoder): PartBool {
    // A message without field 1 keeps the key PBPart.fromValue(0).
    var key: PBPart = PBPart.fromValue(0)
    var value = false
    val unknownFields = source.readMessage(PartBool) { protoField, data ->
        when (protoField) {
            1 -> key = data as PBPart
            2 -> value = data as Boolean
        }
    }
    return PartBool(
        key=key,
        value=value,
        unknownFields=unknownFields
    )
}

fun PartInt.Companion.parsePartInt(source: MessageDecoder): PartInt {
    var key: PBPart = PBPart.fromValue(0)
    var value = 0L
    val unknownFields = source.readMessage(PartInt) { protoField, data ->
        when (protoField) {
            1 -> key = data as PBPart
            2 -> value = data as Long
        }
    }
    return PartInt(
        key=key,
        value=value,
        unknownFields=unknownFields
    )
}
