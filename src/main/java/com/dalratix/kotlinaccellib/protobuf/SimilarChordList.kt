package com.dalratix.kotlinaccellib.protobuf

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2
import app.model.k_2

// SimilarChordList Model

data class SimilarChordList(
    val similarChords: List<SimilarChord> = emptyList(),
    override val unknownFields: Map<Int, k_2> = emptyMap()
) : f_2 {
    override fun plus(other: f_2?) = protoMergeImpl(other)

    /**
     * Cached once. The fields are vals, so the size stays fixed.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: h_2<SimilarChordList>
        get() = SimilarChordList.descriptor

    companion object : f_2.a_2<SimilarChordList> {
        /**
         * The single field, number 1, is a list whose elements use SimilarChord's own descriptor,
         * so changes there also affect how this list is read.
         */
        override val descriptor: h_2<SimilarChordList> by lazy {
            h_2(
                "SimilarChordList",
                SimilarChordList::class,
                SimilarChordList.Companion,
                listOf(
                    d_2(
                        SimilarChordList.Companion::descriptor,
                        "similar_chords",
                        1,
                        d_2.a_2.d_3(
                            d_2.a_2.b_2(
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

        override fun decodeWith(u: g_2): SimilarChordList = decodeWithImpl(u)

        /**
         * Holds an empty similarChords list and no unknown fields.
         */
        val defaultInstance: SimilarChordList by lazy { SimilarChordList() }
    }


}
