/*
 * Defines an immutable protobuf message for the pbandk library with two float fields and three
 * int64 fields, plus any unrecognised fields kept from decoding. The companion's lazily built
 * descriptor lists each property with its field number and wire type. Instance size, merging and
 * decoding all go through that one descriptor.
 */
package com.dalratix.kotlinaccomppatternestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeBelsaniaPattern(
    val secondStart: Float = 0.0f,

    val secondEnd: Float = 0.0f,

    val beatIndexStart: Long = 0L,

    val beatIndexEnd: Long = 0L,

    val patternId: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
    /**
     * Computed once on first access and then cached; this only holds because every field is a val
     * and cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<BridgeBelsaniaPattern> get() = Companion.descriptor

    /**
     * Combines the fields of another message into a new instance through pbandk's merge support,
     * leaving this one unchanged.
     */
    override fun plus(other: Message?): BridgeBelsaniaPattern = protoMergeImpl(other)

    companion object : Message.Companion<BridgeBelsaniaPattern> {
        // The field descriptors point back through the reference this::descriptor instead of
        // reading its value, so building this lazy value does not recurse into itself. Field
        // numbers 1 to 5 must stay as they are to keep compatibility with already encoded data.
        override val descriptor: MessageDescriptor<BridgeBelsaniaPattern> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<BridgeBelsaniaPattern, *>>(5)
            fieldsList.add(FieldDescriptor(this::descriptor, "secondStart", 1, FieldDescriptor.Type.Primitive.Float(), BridgeBelsaniaPattern::secondStart, false, "secondStart"))
            fieldsList.add(FieldDescriptor(this::descriptor, "secondEnd", 2, FieldDescriptor.Type.Primitive.Float(), BridgeBelsaniaPattern::secondEnd, false, "secondEnd"))
            fieldsList.add(FieldDescriptor(this::descriptor, "beatIndexStart", 3, FieldDescriptor.Type.Primitive.Int64(), BridgeBelsaniaPattern::beatIndexStart, false, "beatIndexStart"))
            fieldsList.add(FieldDescriptor(this::descriptor, "beatIndexEnd", 4, FieldDescriptor.Type.Primitive.Int64(), BridgeBelsaniaPattern::beatIndexEnd, false, "beatIndexEnd"))
            fieldsList.add(FieldDescriptor(this::descriptor, "patternId", 5, FieldDescriptor.Type.Primitive.Int64(), BridgeBelsaniaPattern::patternId, false, "patternId"))
            MessageDescriptor(
                "BridgeBelsaniaPattern",
                BridgeBelsaniaPattern::class,
                this,
                fieldsList
            )
        }

        // Shared instance with every field at its zero default and no unknown fields.
        val defaultInstance: BridgeBelsaniaPattern
        by lazy { BridgeBelsaniaPattern() }

        // Builds an instance from the decoder using the fields listed in the descriptor above.
        override fun decodeWith(u: MessageDecoder): BridgeBelsaniaPattern = decodeWithImpl(u)

    }
}
