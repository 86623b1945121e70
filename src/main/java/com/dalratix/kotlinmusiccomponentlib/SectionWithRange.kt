/*
 * Pairs a SectionType with the closed Double range over which that section plays, and gives the
 * pair a hand-written serializer and a deepCopy. In serialized form the pair is a structure with
 * two fields. The section field holds the SectionType integer, and the range field holds a
 * two-element list [start, endInclusive]. deserialize reverses this and rebuilds the range with
 * the .. operator. Decoding fails with DecodeError.InvalidValue unless a section was read and the
 * list had exactly two elements.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlin.ranges.ClosedRange
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * セクションの範囲データ結合型。
 * [section] で指定されたセクションが演奏される範囲を[range]で指定する。
 */
@Serializable(with = SectionWithRange.Companion::class)
data class SectionWithRange(
    val section: SectionType,
    val range: ClosedRange<Double>
) : DeepCopyable {

    // <editor-fold desc="Serializable">
    @OptIn(ExperimentalSerializationApi::class)
    companion object : KSerializer<SectionWithRange> {

        /**
         * Element indices 0 and 1 must match the indices used in serialize and the when branches
         * in deserialize.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("SectionWithRange") {
                element<SectionType>("section")
                element<List<Double>>("range")
            }

        /**
         * 範囲は [始点, 終点] の2要素のリストとして読み込む。
         */
        override fun deserialize(decoder: Decoder): SectionWithRange {
            var type: SectionType? = null
            // The list starts empty, so a missing range field fails the size check below.
            var range: List<Double> = listOf()

            decoder.decodeStructure(descriptor) {
                // Reads fields in whatever order the format delivers them. A repeated field
                // overwrites the earlier value, and any other index is skipped.
                loop@ while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break@loop
                        0 -> type = decodeSerializableElement(
                            descriptor,
                            i,
                            SectionType.serializer()
                        )
                        1 -> range = decodeSerializableElement(
                            descriptor,
                            i,
                            ListSerializer(Double.serializer())
                        )
                        else -> continue@loop
                    }
                }
            }

            // A missing section leaves type null, so the let block is skipped and the code falls
            // through to the throw.
            type?.let {
                // For example, the list [2.0, 8.5] becomes 2.0..8.5, while a list of one or three
                // elements falls through to the throw.
                if (range.size == 2) {
                    return SectionWithRange(
                        it,
                        range.first()..range.last()
                    )
                }
            }

            throw DecodeError.InvalidValue
        }

        override fun serialize(encoder: Encoder, value: SectionWithRange) {
            // Flattens the range to its two endpoints, so 2.0..8.5 is written as [2.0, 8.5].
            val range =
                listOf(value.range.start, value.range.endInclusive)

            encoder.encodeStructure(descriptor) {
                encodeSerializableElement(
                    descriptor,
                    0,
                    SectionType.serializer(),
                    value.section
                )
                encodeSerializableElement(
                    descriptor,
                    1,
                    ListSerializer(Double.serializer()),
                    range
                )
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="DeepCopyable">
    override fun deepCopy(): SectionWithRange =
        copy()
    // </editor-fold>
}
