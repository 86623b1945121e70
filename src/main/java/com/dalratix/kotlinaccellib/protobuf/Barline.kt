/*
 * Defines a pbandk protobuf message with four int64 fields, for a barline index, numerator,
 * denominator and tatum number, plus any unknown fields kept from decoding. Merging and decoding
 * are passed to helper functions. The companion's descriptor ties each property to its wire field
 * number and JSON name.
 */
package com.dalratix.kotlinaccellib.protobuf

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import app.model.UnknownField

/**
 * All four fields default to zero, so an unset field and an explicit zero cannot be told apart.
 */
data class Barline (
    val barlineIndex: Long = 0,
    val numerator: Long = 0,
    val denominator: Long = 0,
    val tatumNumber: Long = 0,
    override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
    override operator fun plus(other: Message?): Barline = protoMergeImpl(other)
    /**
     * Computed on first access and then cached for this instance, so repeated size queries reuse
     * one result.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Every instance returns the one shared descriptor held by the companion.
     */
    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<Barline> {
        override fun decodeWith(u: MessageDecoder): Barline {
            return decodeWithImpl(u)
        }

        /**
         * All fields are zero and the unknown-field map is empty.
         */
        val defaultInstance: Barline by lazy { Barline() }

        /**
         * The field descriptors hold a reference to this property instead of its value, so
         * building it lazily lets them point back to the descriptor they belong to.
         */
        override val descriptor: MessageDescriptor<Barline> by lazy {
            MessageDescriptor(
                "Barline", Barline::class, this@Companion, ArrayList<FieldDescriptor<Barline, *>>(4).apply {
                    // Field numbers 1 to 4 identify fields on the wire, so changing them breaks
                    // reading data encoded earlier.
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "barlineIndex",
                            1,
                            FieldDescriptor.Type.Primitive.Int64(),
                            Barline::barlineIndex,
                            jsonName = "barlineIndex"
                        )
                    )
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "numerator",
                            2,
                            FieldDescriptor.Type.Primitive.Int64(),
                            Barline::numerator,
                            jsonName = "numerator"
                        )
                    )
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "denominator",
                            3,
                            FieldDescriptor.Type.Primitive.Int64(),
                            Barline::denominator,
                            jsonName = "denominator"
                        )
                    )
                    // Only this field has a proto name in snake case that differs from its
                    // camelCase JSON name.
                    add(
                        FieldDescriptor(
                            this@Companion::descriptor,
                            "tatum_number",
                            4,
                            FieldDescriptor.Type.Primitive.Int64(),
                            Barline::tatumNumber,
                            jsonName = "tatumNumber"
                        )
                    )
                }
            )
        }
    }
}
