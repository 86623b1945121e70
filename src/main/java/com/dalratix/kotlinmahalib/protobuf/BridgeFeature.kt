/*
 * Defines an immutable protobuf message that pairs a 64-bit tatum number with a list of float
 * features, along with its pbandk descriptor. Encoding, decoding and merging all go through the
 * shared descriptor, which maps field 1 and field 2 to the two properties.
 */
package com.dalratix.kotlinmahalib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class BridgeFeature(
    val tatumNumber: Long = 0L,
    val feature: List<Float> = listOf(),
    override val unknownFields: Map<Int, UnknownField> = mapOf()
): Message {
    override val descriptor: MessageDescriptor<BridgeFeature>
        get() = BridgeFeature.descriptor

    override fun plus(other: Message?): BridgeFeature {
        return protoMergeImpl(other)
    }

    /**
     * Computed once on first access and then cached, which holds because every property is a val.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    companion object: Message.Companion<BridgeFeature> {
        val defaultInstance: BridgeFeature by lazy { BridgeFeature() }
        override val descriptor: MessageDescriptor<BridgeFeature> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<BridgeFeature, *>>(2)
            // this::descriptor is passed as a reference so each field can point back to the
            // descriptor still being built inside this lazy block.
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor,
                    "tatum_number",
                    1,
                    FieldDescriptor.Type.Primitive.Int64(),
                    BridgeFeature::tatumNumber,
                    jsonName = "tatumNumber"
                )
            )
            // The true flag marks the repeated floats as packed on the wire.
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor,
                    "feature",
                    2,
                    FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Primitive.Float(), true),
                    BridgeFeature::feature,
                    jsonName = "feature"
                )
            )
            MessageDescriptor("BridgeFeature", BridgeFeature::class, this, fieldsList)
        }
        override fun decodeWith(u: MessageDecoder): BridgeFeature {
            return decodeWithImpl(u)
        }
    }
}
