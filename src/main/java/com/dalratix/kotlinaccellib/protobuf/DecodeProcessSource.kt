/*
 * A protobuf message with an int64 ref at field number 1, a repeated Features list at 2 and a
 * repeated Labels list at 3, each defaulting to 0 or empty. The companion's lazily built
 * descriptor maps each number to its Kotlin property. Merging via plus and decoding via decodeWith
 * are handed to protoMergeImpl and decodeWithImpl.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class DecodeProcessSource(
    val ref: Long = 0,
    val featureSeries: List<Features> = emptyList(),
    val chordSeries: List<Labels> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * Computed once on first access and then reused, since all properties are vals and the size
     * cannot change.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<*>
        get() = Companion.descriptor

    companion object : Message.Companion<DecodeProcessSource> {
        val defaultInstance by lazy { DecodeProcessSource() }

        /**
         * Each field keeps its snake_case proto name, such as feature_series, and gives a
         * camelCase jsonName, such as featureSeries, matching the Kotlin property.
         */
        override val descriptor: MessageDescriptor<DecodeProcessSource> by lazy {
            // Initial capacity 3 matches the three fields added below.
            val fieldsList = ArrayList<FieldDescriptor<DecodeProcessSource, *>>(3)
            // Field descriptor for field: ref
            fieldsList.add(
                FieldDescriptor<DecodeProcessSource, Long>(
                    Companion::descriptor, "ref",
                    1, FieldDescriptor.Type.Primitive.Int64(),
                    DecodeProcessSource::ref, jsonName = "ref"
                )
            )
            // Field descriptor for field: feature_series
            fieldsList.add(
                FieldDescriptor<DecodeProcessSource, List<Features>>(
                    Companion::descriptor, "feature_series",
                    2, FieldDescriptor.Type.Repeated(
                        FieldDescriptor.Type.Message(Features)
                    ), DecodeProcessSource::featureSeries,
                    jsonName = "featureSeries"
                )
            )
            // Field descriptor for field: chord_series
            fieldsList.add(
                FieldDescriptor<DecodeProcessSource, List<Labels>>(
                    Companion::descriptor, "chord_series",
                    3, FieldDescriptor.Type.Repeated(
                        FieldDescriptor.Type.Message(Labels)
                    ), DecodeProcessSource::chordSeries,
                    jsonName = "chordSeries"
                )
            )
            // The fields list keeps the order in which the fields were added, which here is field
            // numbers 1, 2, 3.
            MessageDescriptor<DecodeProcessSource>(
                "DecodeProcessSource",
                DecodeProcessSource::class,
                Companion,
                fieldsList
            )
        }

        /**
         * Decodes into a new DecodeProcessSource; fields missing from the input keep their
         * defaults from the constructor.
         */
        override fun decodeWith(u: MessageDecoder) =
            this.decodeWithImpl(u)
    }
}
