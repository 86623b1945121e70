package com.dalratix.kotlinmahalib.protobuf

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2
import app.model.k_2

/**
 * Defaults are 0 and an empty list, the values protobuf uses for absent fields.
 */
data class BridgeFeature(
    val tatumNumber: Long = 0L,
    val feature: List<Float> = listOf(),
    override val unknownFields: Map<Int, k_2> = mapOf()
): f_2 {
    override val descriptor: h_2
        get() = BridgeFeature.descriptor

    override fun plus(other: f_2?): BridgeFeature {
        return protoMergeImpl(this, other)
    }

    /**
     * Computed once on first access and reused for this instance.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    companion object: f_2.a_2 {
        val defaultInstance: BridgeFeature by lazy { BridgeFeature() }
        override val descriptor: h_2 by lazy {
            // Capacity 2 matches the two fields added below.
            val fieldsList = ArrayList<d_2<BridgeFeature, *>>(2)
            // Field numbers 1 and 2 and these names identify data in encoded and JSON form;
            // changing them breaks reading previously encoded messages.
            fieldsList.add(
                d_2(
                    this::descriptor,
                    "tatum_number",
                    1,
                    d_2.a_2.c_2.f_2(),
                    BridgeFeature::tatumNumber,
                    jsonName = "tatumNumber"
                )
            )
            fieldsList.add(
                d_2(
                    this::descriptor,
                    "feature",
                    2,
                    d_2.a_2.d_3(d_2.a_2.c_2.d_3(), true),
                    BridgeFeature::feature,
                    jsonName = "feature"
                )
            )
            h_2("BridgeFeature", BridgeFeature::class, this, fieldsList)
        }
        override fun decodeWith(u: g_2): BridgeFeature {
            return decodeWithImpl(this, u)
        }
    }
}
