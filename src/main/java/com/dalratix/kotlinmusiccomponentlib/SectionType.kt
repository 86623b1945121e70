/*
 * Lists the kinds of section in a song and serializes each one as a single integer, its position
 * in the declaration. The companion acts as the type's own KSerializer for this. deserialize looks
 * the integer up again and throws DecodeError.InvalidValue when no constant has that position.
 */
package com.dalratix.kotlinmusiccomponentlib

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * 1曲分の楽曲にイントロ～エンディングまでの複数のセクションを想定した場合のセクションタイプ。
 * シリアライズ時は序数を整数値として扱う。
 */
@Serializable(with = SectionType.Companion::class)
enum class SectionType {
    /**
     * The encoded values are ordinals (Intro 0 through Ending 5, Unclassifiable 6), so reordering
     * or inserting constants changes the meaning of stored data.
     */
    Intro, MainA, MainB, MainC, MainD, Ending,
    /**
     * 分類不能を意味するセクションタイプ。
     * 定義値は存在しないものとする。
     */
    Unclassifiable;

    // MARK: init
    companion object : KSerializer<SectionType> {
        @OptIn(ExperimentalSerializationApi::class)
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("SectionType", PrimitiveKind.INT)

        override fun deserialize(decoder: Decoder): SectionType =
            fromRawValue(decoder.decodeInt()) ?: throw DecodeError.InvalidValue

        override fun serialize(encoder: Encoder, value: SectionType) =
            encoder.encodeInt(value.ordinal)

        /**
         * Does a linear search over values(), so a negative value or any value of 7 or more
         * returns null.
         */
        private fun fromRawValue(rawValue: Int): SectionType? =
            SectionType.values().find { it.ordinal == rawValue }
    }
}
