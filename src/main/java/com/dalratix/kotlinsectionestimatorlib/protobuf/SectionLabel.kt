/*
 * Holds a protobuf message for one labelled section, built on pbandk: a start and end time in
 * seconds as floats and an int64 section index. The companion's lazy descriptor maps each property
 * to its wire field number (1 to 3) and its JSON name. The decodeWithImpl and protoMergeImpl
 * helpers use that list to decode and merge instances.
 */
package com.dalratix.kotlinsectionestimatorlib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * Every field defaults to zero, so SectionLabel() is equal to defaultInstance.
 */
data class SectionLabel(
    val secondStart: Float = 0.toFloat(),
    val secondEnd: Float = 0.toFloat(),
    val sectionIndex: Long = 0.toLong(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<SectionLabel> get() = Companion.descriptor
    override operator fun plus(other: Message?): SectionLabel = protoMergeImpl(other)
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<SectionLabel> {
        override val descriptor: MessageDescriptor<SectionLabel> by lazy {
            MessageDescriptor(
                "SectionLabel",
                SectionLabel::class,
                this,
                ArrayList<FieldDescriptor<SectionLabel, *>>(3).apply {
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "second_start",
                            1,
                            FieldDescriptor.Type.Primitive.Float(),
                            SectionLabel::secondStart,
                            jsonName = "secondStart"
                        )
                    )
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "second_end",
                            2,
                            FieldDescriptor.Type.Primitive.Float(),
                            SectionLabel::secondEnd,
                            jsonName = "secondEnd"
                        )
                    )
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "section_index",
                            3,
                            pbandk.FieldDescriptor.Type.Primitive.Int64(),
                            SectionLabel::sectionIndex,
                            jsonName = "sectionIndex"
                        )
                    )
                }
            )
        }
        override fun decodeWith(u: MessageDecoder): SectionLabel = decodeWithImpl(u)
        /**
         * This is built once on first access and then shared, so every caller asking for an empty
         * SectionLabel gets the same instance.
         */
        val defaultInstance by lazy { SectionLabel() }
    }
}
