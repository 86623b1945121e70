/*
 * Holds an arrangement pattern ID together with the inclusive beat-index range and time range it
 * covers, and serializes it through a hand-written kotlinx serializer in its companion object. On
 * the wire each range becomes a two-element list [start, endInclusive], and deserialize turns
 * those lists back into ranges. Decoding fails with DecodeError.InvalidValue unless the ID is
 * present and both lists have exactly two elements.
 */
package com.dalratix.kotlinaccomppatternestimatorlib

import com.dalratix.kotlinmusiccomponentlib.DecodeError
import com.dalratix.sp_front.core.error.CoreError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Points kotlinx serialization at the companion object instead of a generated serializer, so the
 * encoded shape is the one defined below.
 */
@Serializable(with = ArrangePatternInfo.Companion::class)
public data class ArrangePatternInfo(
    /**
     * Arrangement pattern ID
     */
    public var arrangePatternID: Long,
    /**
     * Range of beat indexes with the specified [arrangePatternID]
     */
    public var beatIndexRange: ClosedRange<Long>,
    /**
     * Time range with the specified [arrangePatternID]
     */
    public var timeRange: ClosedRange<Double>
) {
    public companion object : KSerializer<ArrangePatternInfo> {
        /**
         * The getter builds a fresh descriptor on each access; element positions 0, 1 and 2 are
         * the indexes that deserialize and serialize match on.
         */
        override val descriptor: SerialDescriptor
            get() = buildClassSerialDescriptor("ArrangePatternInfo") {
                element<Long>("arrangePatternID")
                element<List<Long>>("beatIndexRange")
                element<List<Double>>("timeRange")
            }

        @Throws(DecodeError.InvalidValue::class, CoreError.FailedToDecode::class)
        override fun deserialize(decoder: Decoder): ArrangePatternInfo {
            // The ID starts as null so the final check can tell whether index 0 was ever read, and
            // the lists start empty so that a missing range fails the size check.
            var arrangePatternID: Long? = null
            var beatIndexRange: List<Long> = emptyList()
            var timeRange: List<Double> = emptyList()
            decoder.decodeStructure(descriptor) {
                while (true) {
                    // Elements are taken in whatever order the decoder yields them until
                    // DECODE_DONE, and any index outside 0..2 goes to the empty branch.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> arrangePatternID = decodeLongElement(descriptor, index)
                        1 -> beatIndexRange =
                            decodeSerializableElement(descriptor, index, ListSerializer(Long.serializer()))
                        2 -> timeRange =
                            decodeSerializableElement(descriptor, index, ListSerializer(Double.serializer()))
                        else -> {}
                    }
                }
            }
            val id = arrangePatternID
            // Each range is encoded as a two-element list [start, endInclusive]
            if (id != null && beatIndexRange.size == 2 && timeRange.size == 2) {
                // For example, [4, 7] and [1.5, 3.0] become 4..7 and 1.5..3.0.
                return ArrangePatternInfo(
                    id,
                    beatIndexRange.first()..beatIndexRange.last(),
                    timeRange.first()..timeRange.last()
                )
            }
            // Reached when the ID is missing or either list does not have exactly two elements,
            // such as [4] or [1, 2, 3].
            throw DecodeError.InvalidValue
        }

        override fun serialize(encoder: Encoder, value: ArrangePatternInfo) {
            // Flattens each range to the [start, endInclusive] shape that deserialize requires, so
            // a round trip restores the same bounds.
            val beatIndexList = listOf(value.beatIndexRange.start, value.beatIndexRange.endInclusive)
            val timeList = listOf(value.timeRange.start, value.timeRange.endInclusive)
            encoder.encodeStructure(descriptor) {
                // These indexes must stay in step with the descriptor's element order.
                encodeLongElement(descriptor, 0, value.arrangePatternID)
                encodeSerializableElement(descriptor, 1, ListSerializer(Long.serializer()), beatIndexList)
                encodeSerializableElement(descriptor, 2, ListSerializer(Double.serializer()), timeList)
            }
        }
    }
}
