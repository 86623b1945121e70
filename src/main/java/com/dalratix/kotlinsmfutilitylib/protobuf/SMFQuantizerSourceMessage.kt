/*
 * Defines a protobuf message for the pbandk runtime that carries raw bytes, a list of channel
 * numbers, a quantize type code and a strength percentage. The companion builds one field table
 * with tag numbers 1 to 4. Every instance points to that table, so encoding, decoding and size
 * calculation all read the same field definitions.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.ByteArr
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/** SMFQuantizerSourceMessage クラス */
data class SMFQuantizerSourceMessage(
    val sourceData: ByteArr = ByteArr.empty,

    val targetChannels: List<Int> = emptyList(),

    val smfQuantizeType: Int = 0,

    val strengthPercentage: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
    /**
     * Every instance returns the companion's single descriptor instead of building its own.
     */
    override val descriptor: MessageDescriptor<SMFQuantizerSourceMessage> get() = Companion.descriptor

    /**
     * Merging is passed to protoMergeImpl, and the signature allows other to be null.
     */
    override operator fun plus(other: Message?): SMFQuantizerSourceMessage = protoMergeImpl(other)

    /**
     * The size is computed once by the Message default the first time it is read, then reused for
     * this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SMFQuantizerSourceMessage> {
        /**
         * Holds empty bytes, an empty channel list and zero for both integer fields.
         */
        val defaultInstance by lazy { SMFQuantizerSourceMessage() }

        override fun decodeWith(u: MessageDecoder): SMFQuantizerSourceMessage =
            decodeWithImpl(u)

        /**
         * Built lazily on first use, and each field's ::descriptor reference points back to this
         * property.
         */
        override val descriptor: MessageDescriptor<SMFQuantizerSourceMessage> by lazy {
            // The capacity of four matches the four fields added below.
            val fields = java.util.ArrayList<FieldDescriptor<SMFQuantizerSourceMessage, *>>(4)
            fields += FieldDescriptor(
                ::descriptor,
                "source_data",
                1,
                FieldDescriptor.Type.Primitive.Bytes(),
                SMFQuantizerSourceMessage::sourceData,
                false,
                "sourceData"
            )
            // The true argument marks the Int32 list as packed on the wire.
            fields += FieldDescriptor(
                ::descriptor,
                "target_channels",
                2,
                FieldDescriptor.Type.Repeated<Int>(FieldDescriptor.Type.Primitive.Int32(), true),
                SMFQuantizerSourceMessage::targetChannels,
                false,
                "targetChannels"
            )
            fields += FieldDescriptor(
                ::descriptor,
                "smf_quantize_type",
                3,
                FieldDescriptor.Type.Primitive.Int32(),
                SMFQuantizerSourceMessage::smfQuantizeType,
                false,
                "smfQuantizeType"
            )
            fields += FieldDescriptor(
                ::descriptor,
                "strength_percentage",
                4,
                FieldDescriptor.Type.Primitive.Int32(),
                SMFQuantizerSourceMessage::strengthPercentage,
                false,
                "strengthPercentage"
            )
            // The descriptor is given the message name, its class, this companion for decoding,
            // and the field list.
            MessageDescriptor(
                "SMFQuantizerSourceMessage",
                SMFQuantizerSourceMessage::class,
                this,
                fields
            )
        }
    }
}
