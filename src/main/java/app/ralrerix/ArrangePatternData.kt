/*
 * Holds an arrange pattern together with the beat-index range and time range it covers, and
 * converts it to and from a serial form with a hand-written serializer. The init block swaps the
 * constructor's pattern for a deep copy, so each instance, whether built by create, deserialize or
 * deepCopy, holds a pattern no caller shares. deepCopy relies on that init and just hands its own
 * pattern back to the constructor. The companion writes the pattern first and then each range as a
 * two-element list. On reading, it rebuilds the ranges from those lists and throws when the
 * pattern is absent or a list does not have exactly two entries.
 */
package app.ralrerix

import app.util.DoubleRange
import com.dalratix.kotlinmusiccomponentlib.DecodeError
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializable(with = ArrangePatternData.Companion::class)
data class ArrangePatternData(
    private var _pattern: ArrangePattern,
    val beatIndexRange: LongRange,
    val timeRange: DoubleRange,
) : DeepCopyable {

    /**
     * Read-only access to the copied pattern; the backing field is reassigned only in init.
     */
    val pattern: ArrangePattern
        get() = _pattern

    init {
        _pattern = _pattern.deepCopy()
    }

    /**
     * The ranges are passed through unchanged and shared with this instance, while the pattern
     * gets copied by the new instance's init.
     */
    override fun deepCopy(): DeepCopyable {
        return ArrangePatternData(
            _pattern = pattern,
            beatIndexRange = beatIndexRange,
            timeRange = timeRange,
        )
    }

    // Both ranges are written as two-element [first, last] lists.
    companion object : KSerializer<ArrangePatternData> {
        /**
         * Element indices 0, 1 and 2 here must match the indices used in serialize and
         * deserialize.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ArrangePatternData") {
                element("pattern", ArrangePattern.serializer().descriptor)
                element("beatIndexRange", ListSerializer(Long.serializer()).descriptor)
                element("timeRange", ListSerializer(Double.serializer()).descriptor)
            }

        override fun serialize(encoder: Encoder, value: ArrangePatternData) {
            encoder.encodeStructure(descriptor) {
                encodeSerializableElement(
                    descriptor,
                    0,
                    ArrangePattern.serializer(),
                    value.pattern
                )
                // A range such as 4..7 is written as [4, 7]; an empty range like 5..3 is written
                // as [5, 3] and comes back unchanged.
                encodeSerializableElement(
                    descriptor,
                    1,
                    ListSerializer(Long.serializer()),
                    listOf(value.beatIndexRange.first, value.beatIndexRange.last),
                )
                encodeSerializableElement(
                    descriptor,
                    2,
                    ListSerializer(Double.serializer()),
                    listOf(value.timeRange.start, value.timeRange.endInclusive),
                )
            }
        }

        override fun deserialize(decoder: Decoder): ArrangePatternData {
            var pattern: ArrangePattern? = null
            // Empty defaults make a missing element fail the size check below, rather than leaving
            // the variable unset.
            var beatIndexRange = listOf<Long>()
            var timeRange = listOf<Double>()
            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> pattern = decodeSerializableElement(
                            descriptor,
                            index,
                            ArrangePattern.serializer()
                        )

                        1 -> beatIndexRange = decodeSerializableElement(
                            descriptor,
                            index,
                            ListSerializer(Long.serializer())
                        )

                        2 -> timeRange = decodeSerializableElement(
                            descriptor,
                            index,
                            ListSerializer(Double.serializer())
                        )
                    }
                }
            }
            // Only exactly two entries are accepted: a list such as [1, 2, 3] is rejected instead
            // of being cut down to its ends.
            if (pattern == null || beatIndexRange.size != 2 || timeRange.size != 2) {
                throw DecodeError.InvalidValue
            }
            return ArrangePatternData(
                pattern!!,
                LongRange(beatIndexRange.first(), beatIndexRange.last()),
                DoubleRange(timeRange.first(), timeRange.last())
            )
        }

        /**
         * Same as calling the constructor, so the given pattern is deep-copied and the caller
         * keeps sole ownership of it.
         */
        fun create(
            pattern: ArrangePattern,
            beatIndexRange: LongRange,
            timeRange: DoubleRange
        ): ArrangePatternData {
            return ArrangePatternData(
                _pattern = pattern,
                beatIndexRange = beatIndexRange,
                timeRange = timeRange
            )
        }

    }
}
