/*
 * Defines a pbandk protobuf message carrying two 64-bit integers, with a companion that decodes
 * instances and lazily builds the descriptor mapping field numbers 1 and 2 to the properties.
 */
package com.dalratix.kotlinmahalib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

data class BridgeTatum(
    val sample: Long = 0L,
    val tatumNumber: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    override val descriptor: MessageDescriptor<BridgeTatum>
        get() = Companion.descriptor

    override operator fun plus(other: Message?): BridgeTatum = protoMergeImpl(other)

    companion object : Message.Companion<BridgeTatum> {
        override fun decodeWith(u: MessageDecoder): BridgeTatum = decodeWithImpl(u)

        val defaultInstance: BridgeTatum by lazy { BridgeTatum() }

        // Each field descriptor takes the property reference this::descriptor rather than its
        // value, so building the list does not re-enter this lazy initializer.
        override val descriptor: MessageDescriptor<BridgeTatum> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<BridgeTatum, *>>(2)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "sample",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Int64(),
                    value = BridgeTatum::sample,
                    jsonName = "sample"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "tatum_number",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Int64(),
                    value = BridgeTatum::tatumNumber,
                    jsonName = "tatumNumber"
                )
            )
            // fullName carries no package prefix.
            MessageDescriptor(
                fullName = "BridgeTatum",
                messageClass = BridgeTatum::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }

    /**
     * All properties are vals, so the size the superclass computes is cached after the first read.
     */
    override val protoSize: Int by lazy { super.protoSize }
}
