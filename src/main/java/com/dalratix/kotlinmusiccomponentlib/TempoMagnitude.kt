/*
 * Lists three tempo ratios and serializes each one as its ordinal integer rather than its name,
 * using a hand-written serializer.
 */
package com.dalratix.kotlinmusiccomponentlib

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * テンポの変化の種類を表します。
 */
@Serializable(with = TempoMagnitude.Companion::class)
enum class TempoMagnitude {
    /**
     * テンポ倍率: 0.5 倍 (a half)
     */
    Half,

    /**
     * テンポ倍率: 同じ (equal)
     */
    Equal,

    /**
     * テンポ倍率: 2 倍 (double)
     */
    Double;

    @OptIn(InternalSerializationApi::class)
    companion object: KSerializer<TempoMagnitude> {
        /**
         * The descriptor declares an enum with three named elements, although serialize and
         * deserialize exchange a plain Int.
         */
        override val descriptor: SerialDescriptor = buildSerialDescriptor("com.dalratix.kotlinmusiccomponentlib.TempoMagnitude", SerialKind.ENUM) {
            element("Half", buildSerialDescriptor("Half", StructureKind.OBJECT))
            element("Equal", buildSerialDescriptor("Equal", StructureKind.OBJECT))
            element("Double", buildSerialDescriptor("Double", StructureKind.OBJECT))
        }

        override fun serialize(encoder: Encoder, value: TempoMagnitude) {
            // Encoded values follow declaration order, Half=0, Equal=1, Double=2, so reordering
            // the constants changes what stored data decodes to.
            encoder.encodeInt(value.ordinal)
        }

        override fun deserialize(decoder: Decoder): TempoMagnitude {
            // An integer outside 0..2, such as 3, makes fromRawValue return null, and decoding
            // then fails with DecodeError.InvalidValue.
            return fromRawValue(decoder.decodeInt()) ?: throw DecodeError.InvalidValue
        }

        private fun fromRawValue(rawValue: Int): TempoMagnitude? {
            return TempoMagnitude.values().firstOrNull { it.ordinal == rawValue }
        }
    }
}
