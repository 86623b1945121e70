/*
 * A protobuf message, built on pbandk, whose only field is a repeated ChordCandidate list with
 * field number 1. The companion lazily builds the descriptor that ties that number to the list
 * property, and merging and decoding are handed to protoMergeImpl and decodeWithImpl.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class ChordCandidateList(
    val list: List<ChordCandidate> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)

    /**
     * Computed once on first access and then reused; this holds because every property is a val,
     * so the encoded size cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<*>
        get() = Companion.descriptor

    companion object : Message.Companion<ChordCandidateList> {
        /**
         * Shared empty message: no candidates and no unknown fields.
         */
        val defaultInstance by lazy { ChordCandidateList() }

        /**
         * Built lazily; the field passes Companion::descriptor as a reference, not a value, so
         * this block does not read itself while it runs.
         */
        override val descriptor: MessageDescriptor<ChordCandidateList> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<ChordCandidateList, *>>(1)
            // Field descriptor for field: list
            fieldsList.add(
                FieldDescriptor<ChordCandidateList, List<ChordCandidate>>(
                    Companion::descriptor, "list",
                    1, FieldDescriptor.Type.Repeated(
                        FieldDescriptor.Type.Message(ChordCandidate)
                    ), ChordCandidateList::list,
                    jsonName = "list"
                )
            )
            MessageDescriptor<ChordCandidateList>(
                "ChordCandidateList",
                ChordCandidateList::class,
                Companion,
                fieldsList
            )
        }

        override fun decodeWith(u: MessageDecoder) =
            this.decodeWithImpl(u)

    }
}
