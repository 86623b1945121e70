/*
 * Defines an immutable protobuf message holding an interval, a chord type and a probability, built
 * on the pbandk runtime. The companion's descriptor ties wire field numbers 1 to 3 to the Kotlin
 * properties, and pbandk's generic code reads that list to encode, decode, size and merge
 * instances. Decoding enters through the companion's decodeWith, and merging goes through plus.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class SimilarChord(
    val interval: Long = 0L,
    val chordType: Long = 0L,
    val probability: Float = 0.0F,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is done by pbandk using this type's descriptor, so it covers only the three fields
     * listed there, plus unknown fields.
     */
    override fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * The size is computed on first access and then cached, which holds only because every
     * property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<SimilarChord>
        get() = SimilarChord.descriptor

    companion object : Message.Companion<SimilarChord> {
        /**
         * The descriptor is built lazily because each FieldDescriptor points back to this same
         * property through a reference.
         */
        override val descriptor: MessageDescriptor<SimilarChord> by lazy {
            MessageDescriptor(
                "SimilarChord",
                SimilarChord::class,
                SimilarChord.Companion,
                listOf(
                    FieldDescriptor(
                        SimilarChord.Companion::descriptor,
                        "interval",
                        1,
                        FieldDescriptor.Type.Primitive.Int64(),
                        SimilarChord::interval,
                        false,
                        "interval"
                    ),
                    FieldDescriptor(
                        SimilarChord.Companion::descriptor,
                        "chord_type",
                        2,
                        FieldDescriptor.Type.Primitive.Int64(),
                        SimilarChord::chordType,
                        false,
                        "chordType"
                    ),
                    FieldDescriptor(
                        SimilarChord.Companion::descriptor,
                        "probability",
                        3,
                        FieldDescriptor.Type.Primitive.Float(),
                        SimilarChord::probability,
                        false,
                        "probability"
                    )
                )
            )
        }

        /**
         * Decoding reads each field by the number given in the descriptor, and any field not set
         * in the input keeps its default.
         */
        override fun decodeWith(u: MessageDecoder): SimilarChord = decodeWithImpl(u)

        /**
         * Holds zero for both longs and the probability, with no unknown fields.
         */
        val defaultInstance: SimilarChord by lazy { SimilarChord() }
    }

}
