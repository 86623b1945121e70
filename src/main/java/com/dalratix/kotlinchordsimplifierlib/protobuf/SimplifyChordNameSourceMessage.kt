/*
 * Defines a pbandk protobuf message holding a list of OriginalCL submessages, a packed list of
 * int32 values and a boolean flag. The companion object builds a descriptor once, on first use,
 * that ties each property to its field number, wire type and JSON name. The class's descriptor
 * property points at that shared descriptor. Decoding and merging hand off to decodeWithImpl and
 * protoMergeImpl.
 */
package com.dalratix.kotlinchordsimplifierlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * The defaults are two empty lists and false, which match proto3 defaults. unknownFields is keyed
 * by field number.
 */
data class SimplifyChordNameSourceMessage(
    val originals: List<OriginalCL> = emptyList(),
    val clist: List<Int> = emptyList(),
    val withOnBass: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merges another message into this one through protoMergeImpl and returns a new
     * SimplifyChordNameSourceMessage.
     */
    override operator fun plus(other: Message?): SimplifyChordNameSourceMessage = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<SimplifyChordNameSourceMessage> get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<SimplifyChordNameSourceMessage> {
        val defaultInstance: SimplifyChordNameSourceMessage by lazy { SimplifyChordNameSourceMessage() }
        /**
         * Each field passes this::descriptor as a property reference, so it can point back at the
         * descriptor while that descriptor is still being built. Field 2 is packed, and field 3
         * has the proto name with_on_bass and the JSON name withOnBass.
         */
        override val descriptor: MessageDescriptor<SimplifyChordNameSourceMessage> by lazy {
            MessageDescriptor(
                "SimplifyChordNameSourceMessage",
                SimplifyChordNameSourceMessage::class,
                this,
                mutableListOf<FieldDescriptor<SimplifyChordNameSourceMessage, *>>(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "originals",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<OriginalCL>(valueType = FieldDescriptor.Type.Message(messageCompanion = OriginalCL)),
                        value = SimplifyChordNameSourceMessage::originals,
                        jsonName = "originals"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "clist",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated<Int>(valueType = FieldDescriptor.Type.Primitive.Int32(), packed = true),
                        value = SimplifyChordNameSourceMessage::clist,
                        jsonName = "clist"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "with_on_bass",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = SimplifyChordNameSourceMessage::withOnBass,
                        jsonName = "withOnBass"
                    )
                )
            )
        }
        /**
         * The companion's decoding entry point, which hands the decoder to decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): SimplifyChordNameSourceMessage = SimplifyChordNameSourceMessage.decodeWithImpl(u)
    }
}
