/*
 * Defines an immutable pbandk protobuf message that carries a list of StyleSim entries on field 1
 * and a ReturnCode enum on field 2. The companion's lazily built descriptor maps each wire tag to
 * its type and property getter. Merging and decoding are delegated to protoMergeImpl and
 * decodeWithImpl.
 */
package com.dalratix.kotlinstylerecommenderlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeRecommenderResult constructor(
    val styleSims: List<StyleSim> = emptyList(),
    val returnCode: ReturnCode = ReturnCode.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<BridgeRecommenderResult> get() = Companion.descriptor

    override fun plus(other: Message?): BridgeRecommenderResult = protoMergeImpl(other)

    /**
     * The size is computed on first access and then cached for this instance, which works because
     * every constructor property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<BridgeRecommenderResult> {
        /**
         * The default instance of [BridgeRecommenderResult].
         */
        val defaultInstance: BridgeRecommenderResult by lazy { BridgeRecommenderResult() }

        /**
         * This is lazy because each FieldDescriptor refers back to Companion::descriptor. Tags 1
         * and 2 are the wire numbers and must stay stable so that already encoded data still
         * decodes.
         */
        override val descriptor: MessageDescriptor<BridgeRecommenderResult> by lazy { 
            MessageDescriptor("BridgeRecommenderResult", BridgeRecommenderResult::class, this, mutableListOf<FieldDescriptor<BridgeRecommenderResult, *>>(
                FieldDescriptor(
                    BridgeRecommenderResult.Companion::descriptor,
                    "style_sims",
                    1,
                    FieldDescriptor.Type.Repeated<StyleSim>(FieldDescriptor.Type.Message(StyleSim.Companion)),
                    BridgeRecommenderResult::styleSims,
                    false,
                    "styleSims"
                    ),
                FieldDescriptor(
                    BridgeRecommenderResult.Companion::descriptor,
                    "return_code",
                    2,
                    FieldDescriptor.Type.Enum(ReturnCode.Companion),
                    BridgeRecommenderResult::returnCode,
                    false,
                    "returnCode"
                    ),
            ))
        }

        override fun decodeWith(u: MessageDecoder): BridgeRecommenderResult = decodeWithImpl(u)
    }
}
