/*
 * Defines a pbandk protobuf message that holds a byte payload as field 1, a list of int32 channel
 * numbers as field 2, and any fields the decoder did not recognise. The companion's lazily built
 * descriptor maps each field number to a property. Decoding enters through decodeWith, which hands
 * the decoder to decodeWithImpl.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import pbandk.ByteArr
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class SMFChannelDeleterSourceMessage(
    val sourceData: ByteArr = ByteArr.empty,
    val targetChannels: List<Int> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override operator fun plus(other: Message?): SMFChannelDeleterSourceMessage = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SMFChannelDeleterSourceMessage> get() = Companion.descriptor
    /**
     * The size is computed on first access and then reused, which holds because every property is
     * a read-only val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object Companion : Message.Companion<SMFChannelDeleterSourceMessage> {
        override val descriptor: MessageDescriptor<SMFChannelDeleterSourceMessage> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<SMFChannelDeleterSourceMessage, *>>(2)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "source_data",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Bytes(),
                    value = SMFChannelDeleterSourceMessage::sourceData,
                    jsonName = "sourceData"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = Companion::descriptor,
                    name = "target_channels",
                    number = 2,
                    // packed repeated field
                    type = FieldDescriptor.Type.Repeated<Int>(
                        FieldDescriptor.Type.Primitive.Int32(),
                        true
                    ),
                    value = SMFChannelDeleterSourceMessage::targetChannels,
                    jsonName = "targetChannels"
                )
            )
            MessageDescriptor(
                fullName = "SMFChannelDeleterSourceMessage",
                messageClass = SMFChannelDeleterSourceMessage::class,
                messageCompanion = Companion,
                fields = fieldsList
            )
        }

        /**
         * Every field takes its default here: empty bytes, no channels and no unknown fields.
         */
        val defaultInstance: SMFChannelDeleterSourceMessage by lazy { SMFChannelDeleterSourceMessage() }

        override fun decodeWith(u: MessageDecoder): SMFChannelDeleterSourceMessage =
            SMFChannelDeleterSourceMessage.decodeWithImpl(u)
    }
}
