/*
 * Protocol-buffer message built on pbandk that carries one repeated float field, audio_data (field
 * 1), and keeps unknown fields met while decoding. Merging, decoding and size all go through
 * pbandk's generic helpers, driven by the lazily built descriptor.
 */
package com.dalratix.kotlinyamahawifiaudiolib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class AudioBuffer(
    val audioData: List<Float> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): AudioBuffer = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<AudioBuffer>
        get() = Companion.descriptor

    /**
     * Computed on first access and then cached; every property is a val, so the cached size stays
     * valid.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<AudioBuffer> {
        val defaultInstance: AudioBuffer  by lazy { AudioBuffer() }
        override fun decodeWith(u: MessageDecoder): AudioBuffer = decodeWithImpl(u)
        override val descriptor: MessageDescriptor<AudioBuffer> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<AudioBuffer, *>>(1)
            // The true flag marks the repeated float field as packed, so its values are encoded
            // together as one length-delimited run.
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor, "audio_data", 1,
                    FieldDescriptor.Type.Repeated<Float>(FieldDescriptor.Type.Primitive.Float(), true), AudioBuffer::audioData, jsonName = "audioData"
                )
            )
            MessageDescriptor(
                "AudioBuffer", AudioBuffer::class, this, fieldsList
            )
        }
    }
}
