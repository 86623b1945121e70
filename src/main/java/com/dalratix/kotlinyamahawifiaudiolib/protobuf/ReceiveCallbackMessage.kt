/*
 * Models a protobuf message holding a list of audio buffers and the channel and sample counts that
 * go with them. The companion's lazily built descriptor maps each property to its wire field
 * number and type, and pbandk drives decoding, merging and size calculation through that
 * descriptor.
 */
package com.dalratix.kotlinyamahawifiaudiolib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Every property has a default, so ReceiveCallbackMessage() is the empty message, and
 * unknownFields holds fields under numbers the descriptor does not list.
 */
data class ReceiveCallbackMessage(
    val audioBuffer: List<AudioBuffer> = emptyList(),
    val numberOfChannels: Long = 0L,
    val numberOfSamples: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

/**
 * Merging is handed to protoMergeImpl, which this class does not define.
 */
override operator fun plus(other: Message?): ReceiveCallbackMessage {
        return protoMergeImpl(other)
}

override val descriptor: MessageDescriptor<ReceiveCallbackMessage>
     get() = Companion.descriptor

    companion object Companion : Message.Companion<ReceiveCallbackMessage> {

        /**
         * Built once on first access and reused after that.
         */
        val defaultInstance: ReceiveCallbackMessage by lazy { ReceiveCallbackMessage() }

        override fun decodeWith(u: MessageDecoder): ReceiveCallbackMessage {
        return ReceiveCallbackMessage.decodeWithImpl(u)
    }
        override val descriptor: MessageDescriptor<ReceiveCallbackMessage> by lazy {
        val fields: MutableList<FieldDescriptor<ReceiveCallbackMessage, *>> = ArrayList(3)
        // Numbers 1 to 3 are the wire tags, so renumbering breaks compatibility with data that is
        // already encoded.
        fields.add(FieldDescriptor(Companion::descriptor, "audio_buffer", 1, FieldDescriptor.Type.Repeated<AudioBuffer>(FieldDescriptor.Type.Message(AudioBuffer.Companion)), ReceiveCallbackMessage::audioBuffer, false, "audioBuffer"))
        // A uint64 held in a signed Long means wire values above 9223372036854775807 read as
        // negative.
        fields.add(FieldDescriptor(Companion::descriptor, "number_of_channels", 2, pbandk.FieldDescriptor.Type.Primitive.UInt64(), ReceiveCallbackMessage::numberOfChannels, false, "numberOfChannels"))
        fields.add(FieldDescriptor(Companion::descriptor, "number_of_samples", 3, pbandk.FieldDescriptor.Type.Primitive.UInt64(), ReceiveCallbackMessage::numberOfSamples, false, "numberOfSamples"))
        MessageDescriptor(
        "ReceiveCallbackMessage",
            ReceiveCallbackMessage::class,
            Companion,
        fields
    )
    }
    }

    /**
     * Computed on first access and then cached for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }
}
