/*
 * Holds a protobuf message that pairs a BridgeError with an optional BridgeResult, built on
 * pbandk. The companion's lazily built descriptor lists both fields with their wire numbers and
 * JSON names. Decoding, merging and size calculation all work from that descriptor.
 */
package com.dalratix.kotlinsectionestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * The defaults match an empty message: bridgeError is the enum's value 0, result is null, and
 * there are no unknown fields.
 */
data class ResultMessage(
    val bridgeError: BridgeError = BridgeError.fromValue(0),
    val result: BridgeResult? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<ResultMessage> get() = Companion.descriptor
    override operator fun plus(other: Message?): ResultMessage = protoMergeImpl(other)
    /**
     * This is computed on first read and then kept for the instance, which works because every
     * property is a val and the size cannot change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<ResultMessage> {
        override val descriptor: MessageDescriptor<ResultMessage> by lazy {
            MessageDescriptor(
                "ResultMessage",
                ResultMessage::class,
                this,
                ArrayList<FieldDescriptor<ResultMessage, *>>(2).apply {
                    // this@Companion::descriptor is a property reference, so each field can point
                    // back at its message descriptor without reading it while that descriptor is
                    // still being built.
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "bridge_error",
                            1,
                            FieldDescriptor.Type.Enum(BridgeError.Companion),
                            ResultMessage::bridgeError,
                            jsonName = "bridgeError"
                        )
                    )
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "result",
                            2,
                            FieldDescriptor.Type.Message(BridgeResult.Companion),
                            ResultMessage::result,
                            jsonName = "result"
                        )
                    )
                }
            )
        }
        override fun decodeWith(u: MessageDecoder): ResultMessage = decodeWithImpl(u)
        val defaultInstance by lazy { ResultMessage() }
    }
}
