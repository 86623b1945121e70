package com.dalratix.kotlinaccellib.protobuf

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2
import app.model.k_2

data class DecodeProcessSource(
    val ref: Long = 0,
    val featureSeries: List<Features> = emptyList(),
    val chordSeries: List<Labels> = emptyList(),
    override val unknownFields: Map<Int, k_2> = emptyMap()
) : f_2 {
    override operator fun plus(other: f_2?) = protoMergeImpl(other)

    /**
     * Computed once on first read and reused afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: h_2<*>
        get() = Companion.descriptor

    companion object : f_2.a_2<DecodeProcessSource> {
        /**
         * Has ref 0 and two empty series; built on first use.
         */
        val defaultInstance by lazy { DecodeProcessSource() }

        /**
         * Field numbers 1 to 3 identify fields in encoded data, so renumbering breaks reading
         * already encoded messages. jsonName is the lowerCamel form, e.g. feature_series becomes
         * featureSeries.
         */
        override val descriptor: h_2<DecodeProcessSource> by lazy {
            // Capacity 3 matches the three fields added below.
            val fieldsList = ArrayList<d_2<DecodeProcessSource, *>>(3)
            // Field descriptor for field: ref
            fieldsList.add(
                d_2<DecodeProcessSource, Long>(
                    Companion::descriptor, "ref",
                    1, d_2.a_2.c_2.f_2(),
                    DecodeProcessSource::ref, jsonName = "ref"
                )
            )
            // Field descriptor for field: feature_series
            fieldsList.add(
                d_2<DecodeProcessSource, List<Features>>(
                    Companion::descriptor, "feature_series",
                    2, d_2.a_2.d_3(
                        d_2.a_2.b_2(Features)
                    ), DecodeProcessSource::featureSeries,
                    jsonName = "featureSeries"
                )
            )
            // Field descriptor for field: chord_series
            fieldsList.add(
                d_2<DecodeProcessSource, List<Labels>>(
                    Companion::descriptor, "chord_series",
                    3, d_2.a_2.d_3(
                        d_2.a_2.b_2(Labels)
                    ), DecodeProcessSource::chordSeries,
                    jsonName = "chordSeries"
                )
            )
            h_2<DecodeProcessSource>(
                "DecodeProcessSource",
                DecodeProcessSource::class,
                Companion,
                fieldsList
            )
        }

        override fun decodeWith(u: g_2) =
            this.decodeWithImpl(u)
    }
}
