package com.dalratix.kotlinaccellib.protobuf

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2
import app.model.k_2

data class ChordCandidateList(
    val list: List<ChordCandidate> = emptyList(),
    override val unknownFields: Map<Int, k_2> = emptyMap()
) : f_2 {
    override operator fun plus(other: f_2?) = protoMergeImpl(other)

    /**
     * Computed once on first read and reused afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: h_2<*>
        get() = Companion.descriptor

    companion object : f_2.a_2<ChordCandidateList> {
        /**
         * Every property at its default: an empty candidate list and no unknown fields.
         */
        val defaultInstance by lazy { ChordCandidateList() }

        /**
         * Each field gets Companion::descriptor as a reference, not its value, so building this
         * lazy value never re-enters its own initializer.
         */
        override val descriptor: h_2<ChordCandidateList> by lazy {
            val fieldsList = ArrayList<d_2<ChordCandidateList, *>>(1)
            // Field descriptor for field: list
            fieldsList.add(
                d_2<ChordCandidateList, List<ChordCandidate>>(
                    Companion::descriptor, "list",
                    1, d_2.a_2.d_3(
                        d_2.a_2.b_2(ChordCandidate)
                    ), ChordCandidateList::list,
                    jsonName = "list"
                )
            )
            h_2<ChordCandidateList>(
                "ChordCandidateList",
                ChordCandidateList::class,
                Companion,
                fieldsList
            )
        }

        override fun decodeWith(u: g_2) =
            this.decodeWithImpl(u)

    }
}
