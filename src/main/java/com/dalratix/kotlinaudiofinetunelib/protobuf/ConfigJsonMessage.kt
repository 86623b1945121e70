/*
 * Defines a protobuf message with one string field, config_json_data (tag 1), as a pbandk Message.
 * Decoding and merging are handed to the helper functions. The lazily built descriptor gives the
 * field's name, number, type, getter and JSON name, so pbandk can encode and size the message.
 */
package com.dalratix.kotlinaudiofinetunelib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class ConfigJsonMessage(
    val configJsonData: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * The size is computed once on first access, which holds because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<ConfigJsonMessage> get() = Companion.descriptor

    override operator fun plus(other: Message?) = protoMergeImpl(other)

    companion object :
        Message.Companion<ConfigJsonMessage> {
        override fun decodeWith(u: MessageDecoder): ConfigJsonMessage =
            decodeWithImpl(
                u
            )

        // Built once and shared as the fallback for orDefault.
        val defaultInstance: ConfigJsonMessage by lazy { ConfigJsonMessage() }

        override val descriptor: MessageDescriptor<ConfigJsonMessage> by lazy {
            // Capacity 1 matches the single field added below.
            val result = ArrayList<FieldDescriptor<ConfigJsonMessage, *>>(1)
            result.add(
                FieldDescriptor(
                    this::descriptor,
                    "config_json_data",
                    1,
                    FieldDescriptor.Type.Primitive.String(),
                    ConfigJsonMessage::configJsonData,
                    jsonName = "configJsonData"
                )
            )
            MessageDescriptor(
                "ConfigJsonMessage",
                ConfigJsonMessage::class,
                ConfigJsonMessage,
                result
            )
        }
    }
}
