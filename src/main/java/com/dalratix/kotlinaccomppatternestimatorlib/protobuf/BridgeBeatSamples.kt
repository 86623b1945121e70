/*
 * Describes a protobuf message with one repeated int64 field, number 1, that pbandk can encode,
 * decode and merge. The companion's lazily built descriptor links that field's wire settings to
 * the beatSamples property. decodeWith and plus hand off to pbandk's generic helpers, which read
 * the descriptor.
 */
package com.dalratix.kotlinaccomppatternestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

data class BridgeBeatSamples(val beatSamples: List<Long> = listOf(),
        override val unknownFields: kotlin.collections.Map<kotlin.Int, app.model.UnknownField> =
            mapOf()) : Message {
    override val descriptor: MessageDescriptor<BridgeBeatSamples>
        get() = BridgeBeatSamples.descriptor

    /**
     * Computed once on first access; caching is sound because every property is a val and the size
     * cannot change afterwards.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    companion object : Message.Companion<BridgeBeatSamples> {
        /**
         * Holds an empty beatSamples list and no unknown fields.
         */
        val defaultInstance: BridgeBeatSamples by lazy {
            BridgeBeatSamples()
        }

        override val descriptor: MessageDescriptor<BridgeBeatSamples> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<BridgeBeatSamples, *>>(1)
            // With packed set to true, the samples are written as one length-delimited block of
            // varints instead of one tag per value.
            fieldsList.add(FieldDescriptor(this::descriptor, "beatSamples", 1, FieldDescriptor.Type.Repeated<Long>(FieldDescriptor.Type.Primitive.Int64(), packed = true), BridgeBeatSamples::beatSamples, jsonName = "beatSamples"))
            MessageDescriptor("BridgeBeatSamples", BridgeBeatSamples::class, BridgeBeatSamples, fieldsList)
        }

        override fun decodeWith(u: MessageDecoder): BridgeBeatSamples = decodeWithImpl(u)
    }

    /**
     * Delegates to pbandk's merge helper, which is driven by the same descriptor field list.
     */
    override operator fun plus(other: Message?): BridgeBeatSamples = protoMergeImpl(other)
}
