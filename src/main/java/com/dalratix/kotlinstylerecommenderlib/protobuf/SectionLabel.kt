/*
 * Defines a protobuf message for a labelled time span: start second, end second and a section
 * index. pbandk encodes, decodes, sizes and merges it through the field descriptors built lazily
 * in the companion object. Fields read from the wire that match none of the three declared numbers
 * are kept in unknownFields rather than being dropped.
 */
package com.dalratix.kotlinstylerecommenderlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Every default is zero or empty, matching proto3 defaults, so defaultInstance equals
 * SectionLabel() and such fields carry no data on the wire.
 */
public data class SectionLabel(
    public val secondStart: Float = 0.0F,
    public val secondEnd: Float = 0.0F,
    public val sectionIndex: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    public override val descriptor: MessageDescriptor<SectionLabel>
        get() = SectionLabel.descriptor

    /**
     * The size is computed once per instance on first access, which holds because every property
     * is a val and cannot change afterwards.
     */
    public override val protoSize: Int by lazy {
        super.protoSize
    }

    /**
     * Merging is handed to pbandk and returns a new SectionLabel, leaving this instance unchanged.
     */
    public override operator fun plus(other: Message?): SectionLabel = protoMergeImpl(other)

    public companion object : Message.Companion<SectionLabel> {
        public val defaultInstance: SectionLabel by lazy {
            SectionLabel()
        }

        public override val descriptor: MessageDescriptor<SectionLabel> by lazy {
            // The capacity of 3 matches the three declared fields. The numbers 1, 2 and 3 below
            // are the wire tags, so changing them breaks compatibility with already encoded data.
            val descriptorList = ArrayList<FieldDescriptor<SectionLabel, *>>(3)
            // messageDescriptor is passed as a property reference so each field can point back to
            // this descriptor while it is still being built lazily.
            descriptorList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "second_start",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Float(),
                    value = SectionLabel::secondStart,
                    jsonName = "secondStart",
                ),
            )
            descriptorList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "second_end",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Float(),
                    value = SectionLabel::secondEnd,
                    jsonName = "secondEnd",
                ),
            )
            // The Int64 wire type matches the Long property, so indices beyond the Int range
            // survive encoding.
            descriptorList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "section_index",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Int64(),
                    value = SectionLabel::sectionIndex,
                    jsonName = "sectionIndex",
                ),
            )
            MessageDescriptor("SectionLabel", SectionLabel::class, this, descriptorList)
        }

        // Decoding fills fields by matching wire tags against the descriptor list, so a field
        // missing from the input keeps its default value.
        public override fun decodeWith(u: MessageDecoder): SectionLabel =
            decodeWithImpl(u)
    }
}
