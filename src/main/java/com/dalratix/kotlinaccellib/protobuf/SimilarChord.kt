package com.dalratix.kotlinaccellib.protobuf

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2
import app.model.k_2

data class SimilarChord(
    val interval: Long = 0L,
    val chordType: Long = 0L,
    val probability: Float = 0.0F,
    override val unknownFields: Map<Int, k_2> = emptyMap()
) : f_2 {
    override fun plus(other: f_2?) = protoMergeImpl(other)

    /**
     * Cached on first access. This is sound because every property is a val, so the size cannot
     * change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: h_2<SimilarChord>
        get() = SimilarChord.descriptor

    companion object : f_2.a_2<SimilarChord> {
        /**
         * Field numbers 1, 2 and 3 below identify each field once encoded, so they must not be
         * renumbered or reused.
         */
        override val descriptor: h_2<SimilarChord> by lazy {
            h_2(
                "SimilarChord",
                SimilarChord::class,
                SimilarChord.Companion,
                listOf(
                    d_2(
                        SimilarChord.Companion::descriptor,
                        "interval",
                        1,
                        d_2.a_2.c_2.f_2(),
                        SimilarChord::interval,
                        false,
                        "interval"
                    ),
                    d_2(
                        SimilarChord.Companion::descriptor,
                        "chord_type",
                        2,
                        d_2.a_2.c_2.f_2(),
                        SimilarChord::chordType,
                        false,
                        "chordType"
                    ),
                    d_2(
                        SimilarChord.Companion::descriptor,
                        "probability",
                        3,
                        d_2.a_2.c_2.d_3(),
                        SimilarChord::probability,
                        false,
                        "probability"
                    )
                )
            )
        }

        override fun decodeWith(u: g_2): SimilarChord = decodeWithImpl(u)

        /**
         * Every field is at its default here: interval 0, chordType 0 and probability 0.0.
         */
        val defaultInstance: SimilarChord by lazy { SimilarChord() }
    }

}
