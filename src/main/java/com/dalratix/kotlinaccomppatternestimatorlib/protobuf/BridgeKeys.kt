/*
 * Defines a protobuf message that wraps a repeated list of BridgeKey messages as field 1, so
 * several keys can travel as one pbandk message. Its companion descriptor ties the repeated field
 * to BridgeKey.Companion, which supplies the element type. Merging and decoding delegate to
 * protoMergeImpl and decodeWithImpl.
 */
package com.dalratix.kotlinaccomppatternestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeKeys(
    val keys: List<BridgeKey> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override fun plus(other: Message?): BridgeKeys = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<BridgeKeys>
        get() = BridgeKeys.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<BridgeKeys> {
        override val descriptor: MessageDescriptor<BridgeKeys> by lazy {
            MessageDescriptor(
                "BridgeKeys",
                BridgeKeys::class,
                this,
                listOf(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "keys",
                        1,
                        FieldDescriptor.Type.Repeated<BridgeKey>(FieldDescriptor.Type.Message(BridgeKey.Companion)),
                        BridgeKeys::keys,
                        jsonName = "keys"
                    ),
                )
            )
        }
        /**
         * Lazily created instance with an empty keys list and no unknown fields.
         */
        val defaultInstance: BridgeKeys by lazy { BridgeKeys() }
        override fun decodeWith(u: MessageDecoder): BridgeKeys = BridgeKeys.decodeWithImpl(u)
    }
}
