/*
 * Decodes and merges ConfigJsonMessage values for pbandk. Decoding reads field 1 into the JSON
 * string and returns other fields as unknown fields. Merging takes the incoming message and joins
 * both unknown-field maps.
 */
package com.dalratix.kotlinaudiofinetunelib.protobuf

import pbandk.Message
import pbandk.MessageDecoder

/** ConfigJsonMessageを作成 */
internal fun ConfigJsonMessage.Companion.decodeWithImpl(u: MessageDecoder): ConfigJsonMessage {
    // Stays empty when field 1 is absent from the input.
    var configJsonData = ""
    val unknownFields = u.readMessage(ConfigJsonMessage) { i, fieldValue ->
        when (i) {
            1 -> configJsonData = fieldValue as String
        }
    }
    return ConfigJsonMessage(
        configJsonData,
        unknownFields
    )
}

fun ConfigJsonMessage?.orDefault() = this ?: ConfigJsonMessage.defaultInstance

/** plus の値に、両方の unknownFields を合わせたものを返す */
internal fun ConfigJsonMessage.protoMergeImpl(plus: Message?): ConfigJsonMessage = when {
    // A null or non-ConfigJsonMessage argument leaves this message unchanged.
    plus !is ConfigJsonMessage -> this
    else -> plus.copy(
        unknownFields = unknownFields + plus.unknownFields,
    )
}
