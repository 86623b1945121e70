/*
 * Wraps a list of SimilarChord messages in one repeated protobuf field, number 1, for the pbandk
 * runtime. The descriptor declares that field as repeated messages of SimilarChord.Companion, so
 * each element is decoded and encoded by SimilarChord's own descriptor. The resulting list is held
 * in similarChords in the order given by the decoder.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

// SimilarChordList Model

data class SimilarChordList(
    val similarChords: List<SimilarChord> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The merge is driven by this type's descriptor, which has only the repeated field.
     */
    override fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * Cached on first access, which is valid because the list reference is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<SimilarChordList>
        get() = SimilarChordList.descriptor

    companion object : Message.Companion<SimilarChordList> {
        /**
         * Lazy because the field descriptor refers back to this property, and it links to
         * SimilarChord.Companion so that nested elements can be handled.
         */
        override val descriptor: MessageDescriptor<SimilarChordList> by lazy {
            MessageDescriptor(
                "SimilarChordList",
                SimilarChordList::class,
                SimilarChordList.Companion,
                listOf(
                    FieldDescriptor(
                        SimilarChordList.Companion::descriptor,
                        "similar_chords",
                        1,
                        FieldDescriptor.Type.Repeated(
                            FieldDescriptor.Type.Message(
                                SimilarChord.Companion
                            )
                        ),
                        SimilarChordList::similarChords,
                        false,
                        "similarChords"
                    )
                )
            )
        }

        /**
         * Each element of field 1 is handed to SimilarChord's decoder, and the results are
         * collected into similarChords.
         */
        override fun decodeWith(u: MessageDecoder): SimilarChordList = decodeWithImpl(u)

        /**
         * The default has an empty list, which is the same result as decoding an empty input.
         */
        val defaultInstance: SimilarChordList by lazy { SimilarChordList() }
    }


}
