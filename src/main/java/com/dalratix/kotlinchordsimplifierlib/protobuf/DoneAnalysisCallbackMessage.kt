/*
 * Defines a pbandk protobuf message with a repeated chord field and an int64 transpose value, plus
 * the descriptor pbandk uses to read and write it. Decoding goes through the companion's
 * decodeWith and merging through plus, which delegate to decodeWithImpl and protoMergeImpl. The
 * lazily built descriptor ties field numbers 1 and 2 to the class properties.
 */
package com.dalratix.kotlinchordsimplifierlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Protobuf message carrying the analysed chords and their transposition.
 */
data class DoneAnalysisCallbackMessage(
		val chords: List<SimpleCL> = emptyList(),
		val transpose: Long = 0,
		override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override fun plus(other: Message?): DoneAnalysisCallbackMessage = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<DoneAnalysisCallbackMessage> get() = Companion.descriptor

    /**
     * The size is computed on the first read and the cached value is reused on later reads of this
     * instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<DoneAnalysisCallbackMessage> {
        override fun decodeWith(u: MessageDecoder): DoneAnalysisCallbackMessage = DoneAnalysisCallbackMessage.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<DoneAnalysisCallbackMessage> by lazy {
            // The capacity of 2 matches the two field descriptors added below.
            val fieldsList = ArrayList<FieldDescriptor<DoneAnalysisCallbackMessage, *>>(2)
            // The property reference companionInstance::descriptor is resolved only when used, so
            // fields can point back to the descriptor while it is still being built.
            val companionInstance = this

            // Field 1 holds repeated SimpleCL messages, which are decoded through
            // SimpleCL.Companion.
            val chordsFieldDescriptor = run {
                FieldDescriptor(
                        messageDescriptor = companionInstance::descriptor,
                        name = "chords",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<SimpleCL>(valueType = FieldDescriptor.Type.Message(messageCompanion = SimpleCL.Companion)),
                        value = DoneAnalysisCallbackMessage::chords,
                        jsonName = "chords"
                )
            }
            fieldsList.add(chordsFieldDescriptor)
            // Field 2 holds a signed 64-bit integer, which defaults to 0 when absent.
            val transposeFieldDescriptor = run {
                FieldDescriptor(
                        messageDescriptor = companionInstance::descriptor,
                        name = "transpose",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        value = DoneAnalysisCallbackMessage::transpose,
                        jsonName = "transpose"
                )
            }
            fieldsList.add(transposeFieldDescriptor)
            MessageDescriptor(
                    fullName = "DoneAnalysisCallbackMessage",
                    messageClass = DoneAnalysisCallbackMessage::class,
                    messageCompanion = companionInstance,
                    fields = fieldsList
            )
        }
        /**
         * The default instance has an empty chord list, a transpose of 0 and no unknown fields.
         */
        val defaultInstance: DoneAnalysisCallbackMessage by lazy { DoneAnalysisCallbackMessage() }

    }
}
