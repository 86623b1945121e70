/*
 * Defines a protobuf message with three 64-bit integer fields, keyRoot, keyType and tatumNumber,
 * numbered 1 to 3, for the pbandk runtime. The companion's lazily built descriptor maps each field
 * number and wire type to its property. Merging and decoding delegate to protoMergeImpl and
 * decodeWithImpl. Every field defaults to 0, and unknownFields defaults to an empty map.
 */
package com.dalratix.kotlinaccomppatternestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeKey(
    val keyRoot: Long = 0L,
    val keyType: Long = 0L,
    val tatumNumber: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override fun plus(other: Message?): BridgeKey = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<BridgeKey>
        get() = BridgeKey.descriptor

    /**
     * Cached per instance with lazy: the data class is immutable, so a size computed once from the
     * descriptor stays valid for that instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<BridgeKey> {
        /**
         * Built lazily, and each FieldDescriptor points back through the property reference
         * this@Companion::descriptor instead of reading the value, so building the descriptor does
         * not require the descriptor to exist yet.
         */
        override val descriptor: MessageDescriptor<BridgeKey> by lazy {
            MessageDescriptor(
                "BridgeKey",
                BridgeKey::class,
                this,
                listOf(
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "keyRoot",
                        1,
                        FieldDescriptor.Type.Primitive.Int64(),
                        BridgeKey::keyRoot,
                        jsonName = "keyRoot"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "keyType",
                        2,
                        FieldDescriptor.Type.Primitive.Int64(),
                        BridgeKey::keyType,
                        jsonName = "keyType"
                    ),
                    FieldDescriptor(
                        this@Companion::descriptor,
                        "tatumNumber",
                        3,
                        FieldDescriptor.Type.Primitive.Int64(),
                        BridgeKey::tatumNumber,
                        jsonName = "tatumNumber"
                    )
                )
            )
        }

        /**
         * Lazily created instance with every field at 0 and no unknown fields.
         */
        val defaultInstance: BridgeKey by lazy { BridgeKey() }

        override fun decodeWith(u: MessageDecoder): BridgeKey = BridgeKey.decodeWithImpl(u)
    }
}
