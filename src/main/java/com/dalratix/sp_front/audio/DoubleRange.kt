/*
 * A pbandk protobuf message holding a lower and an upper Double, both defaulting to 0.0, plus any
 * unknown fields kept from decoding. Its companion supplies the descriptor that maps field 1 to
 * lower and field 2 to upper, and hands decoding to decodeDoubleValue.
 */
package com.dalratix.sp_front.audio

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class DoubleRange(
    val lower: Double = 0.0,
    val upper: Double = 0.0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Computed on first access and then cached, which works because every field is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<DoubleRange>
        get() = Companion.descriptor

    companion object : Message.Companion<DoubleRange> {
        /**
         * Built lazily; each field descriptor refers back to this same descriptor through a
         * property reference, so it is only resolved after construction.
         */
        override val descriptor: MessageDescriptor<DoubleRange> by lazy {
            MessageDescriptor(
                "DoubleRange", DoubleRange::class, this, listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "lower",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        value = DoubleRange::lower,
                        jsonName = "lower"
                    ), FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "upper",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        value = DoubleRange::upper,
                        jsonName = "upper"
                    )
                )
            )
        }

        private val defaultInstance: DoubleRange by lazy { DoubleRange() }

        override fun decodeWith(u: MessageDecoder): DoubleRange = decodeDoubleValue(this, u)
    }
}
