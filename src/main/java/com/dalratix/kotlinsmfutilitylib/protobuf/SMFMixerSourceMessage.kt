/*
 * Defines a pbandk protobuf message carrying a byte payload, a list of channel numbers and two
 * single channel numbers, and keeps unrecognised wire fields in a map. The companion's lazily
 * built descriptor ties each property to its field number and wire type. Merging and decoding
 * delegate to protoMergeImpl and decodeWithImpl.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.ByteArr
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class SMFMixerSourceMessage(
    val sourceData: ByteArr = ByteArr.empty,
    val mixChannels: List<Int> = listOf<Int>(),
    val targetChannel: Int = 0,
    val baseChannel: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = mapOf<Int, UnknownField>()
) : Message {
    /**
     * Computed once on first access and then cached. The cached value stays valid because every
     * property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Every property is a val, so the merged result is a separate instance and this one is left
     * unchanged.
     */
    override operator fun plus(other: Message?): SMFMixerSourceMessage = protoMergeImpl(other)

    /**
     * Forwards to the companion, so all instances share one descriptor.
     */
    override val descriptor: MessageDescriptor<SMFMixerSourceMessage>
        get() = Companion.descriptor

    companion object : Message.Companion<SMFMixerSourceMessage> {
        /**
         * Built once: empty bytes, an empty channel list and both channel numbers zero.
         */
        val defaultInstance: SMFMixerSourceMessage by lazy { SMFMixerSourceMessage() }

        override fun decodeWith(u: MessageDecoder): SMFMixerSourceMessage = decodeWithImpl(u)

        /**
         * Lazy because each field passes this::descriptor, a reference back to this same property.
         */
        override val descriptor: MessageDescriptor<SMFMixerSourceMessage> by lazy {
            // Field numbers 1 to 4 are the wire tags. mix_channels is a repeated int32 with its
            // packed flag set, and none of the fields is a oneof member.
            MessageDescriptor<SMFMixerSourceMessage>(
                "SMFMixerSourceMessage",
                SMFMixerSourceMessage::class,
                Companion,
                listOf(
                    FieldDescriptor<SMFMixerSourceMessage, ByteArr>(
                        this::descriptor,
                        "source_data",
                        1,
                        FieldDescriptor.Type.Primitive.Bytes(),
                        SMFMixerSourceMessage::sourceData,
                        false,
                        "sourceData"
                    ),
                    FieldDescriptor<SMFMixerSourceMessage, List<Int>>(
                        this::descriptor,
                        "mix_channels",
                        2,
                        FieldDescriptor.Type.Repeated(
                            FieldDescriptor.Type.Primitive.Int32(),
                            true,
                        ),
                        SMFMixerSourceMessage::mixChannels,
                        false,
                        "mixChannels"
                    ),
                    FieldDescriptor<SMFMixerSourceMessage, Int>(
                        this::descriptor,
                        "target_channel",
                        3,
                        FieldDescriptor.Type.Primitive.Int32(),
                        SMFMixerSourceMessage::targetChannel,
                        false,
                        "targetChannel"
                    ),
                    FieldDescriptor<SMFMixerSourceMessage, Int>(
                        this::descriptor,
                        "base_channel",
                        4,
                        FieldDescriptor.Type.Primitive.Int32(),
                        SMFMixerSourceMessage::baseChannel,
                        false,
                        "baseChannel"
                    )
                )
            )
        }
    }
}
