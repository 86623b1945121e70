/*
 * Holds one arrangement pattern as an immutable record, with its companion acting as the
 * hand-written kotlinx.serialization serializer. The constructor is private, so instances come
 * from create, deepCopy or deserialize. create and deepCopy both give the new instance its own
 * deep copy of the note pattern. serialize writes the eight fields at fixed indices 0 to 7, which
 * must match the element order in descriptor. deserialize reads those indices in any order,
 * requires all eight, and then builds the result through create.
 */
package app.ralrerix

import app.state.Language
import com.dalratix.kotlinmusiccomponentlib.DecodeError
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

/**
 * The companion object is the serializer, so the serialize and deserialize methods below are used
 * in place of generated code.
 */
@Serializable(with = ArrangePattern.Companion::class)
data class ArrangePattern private constructor(
    val id: Long,
    val displayOrder: Long,
    val category: ArrangeCategory,
    val feeling: ArrangeFeeling,
    val resetByChordChange: Boolean,
    val localizedName: String,
    val internationalName: String,
    val pattern: ArrangeNotePattern,
) : DeepCopyable {
    /**
     * Only the note pattern is deep-copied; every other field is passed to the new instance as it
     * is.
     */
    override fun deepCopy(): ArrangePattern {
        return ArrangePattern(
            id,
            displayOrder,
            category,
            feeling,
            resetByChordChange,
            localizedName,
            internationalName,
            pattern.deepCopy()
        )
    }

    fun nameFor(language: Language): String {
        // Japanese selects localizedName; every other Language value falls back to
        // internationalName.
        return when (language) {
            Language.Japanese -> localizedName
            else -> internationalName
        }
    }

    companion object : KSerializer<ArrangePattern> {
        /**
         * Builds a placeholder with id 99, display order 0 and an empty note map;
         * ArrangePatternConfig.DEFAULT uses it as its user-selected pattern.
         */
        fun sample(): ArrangePattern {
            return ArrangePattern(
                99,
                0,
                ArrangeCategory.Block,
                ArrangeFeeling.QuadrupleTime,
                true,
                "hoge",
                "fuga",
                ArrangeNotePattern(emptyMap())
            )
        }

        /**
         * This is the public way to construct an instance, because the primary constructor is
         * private; the pattern is deep-copied so the new instance holds its own copy.
         */
        fun create(
            id: Long,
            displayOrder: Long,
            category: ArrangeCategory,
            feeling: ArrangeFeeling,
            resetByChordChange: Boolean,
            localizedName: String,
            internationalName: String,
            pattern: ArrangeNotePattern,
        ): ArrangePattern {
            return ArrangePattern(
                id,
                displayOrder,
                category,
                feeling,
                resetByChordChange,
                localizedName,
                internationalName,
                pattern.deepCopy()
            )
        }

        override fun serialize(encoder: Encoder, value: ArrangePattern) {
            // Indices 0 to 7 here must follow the order of the element calls in descriptor; if one
            // changes without the other, fields are written under the wrong names.
            encoder.encodeStructure(descriptor) {
                encodeLongElement(descriptor, 0, value.id)
                encodeLongElement(descriptor, 1, value.displayOrder)
                encodeSerializableElement(
                    descriptor,
                    2,
                    ArrangeCategory.serializer(),
                    value.category
                )
                encodeSerializableElement(
                    descriptor,
                    3,
                    ArrangeFeeling.serializer(),
                    value.feeling
                )
                encodeBooleanElement(descriptor, 4, value.resetByChordChange)
                encodeStringElement(descriptor, 5, value.localizedName)
                encodeStringElement(descriptor, 6, value.internationalName)
                encodeSerializableElement(descriptor, 7, ArrangeNotePattern.serializer(), value.pattern)
            }
        }

        override fun deserialize(decoder: Decoder): ArrangePattern {
            val compositeDecoder = decoder.beginStructure(descriptor)
            // Every field starts as null so that the DECODE_DONE branch can tell which elements
            // never arrived.
            var id: Long? = null
            var displayOrder: Long? = null
            var category: ArrangeCategory? = null
            var feeling: ArrangeFeeling? = null
            var resetByChordChange: Boolean? = null
            var localizedName: String? = null
            var internationalName: String? = null
            var pattern: ArrangeNotePattern? = null

            // Elements are read until the decoder reports DECODE_DONE; because each one is
            // dispatched by its index, input that lists fields in a different order still decodes.
            while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        // The structure is closed before validation, so a missing field is
                        // reported only after the whole object has been consumed.
                        compositeDecoder.endStructure(descriptor)

                        // If any element is absent (for example, input with no "pattern" entry),
                        // this throws DecodeError.InvalidValue; no field falls back to a default.
                        // If an index repeats, the later value overwrites the earlier one.
                        if (id == null || displayOrder == null || category == null || feeling == null || resetByChordChange == null || localizedName == null || internationalName == null || pattern == null) {
                            throw DecodeError.InvalidValue
                        }

                        // Building through create deep-copies the freshly decoded pattern once
                        // more, which keeps the same construction path as other callers.
                        return create(
                            id,
                            displayOrder,
                            category,
                            feeling,
                            resetByChordChange,
                            localizedName,
                            internationalName,
                            pattern
                        )
                    }
                    0 -> id = compositeDecoder.decodeLongElement(descriptor, index)
                    1 -> displayOrder = compositeDecoder.decodeLongElement(descriptor, index)
                    // Passing null as the previous value means each decoded element replaces the
                    // field outright and is never merged.
                    2 -> category =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            index,
                            ArrangeCategory.serializer(),
                            null
                        )
                    3 -> feeling =
                        compositeDecoder.decodeSerializableElement(descriptor, index, ArrangeFeeling.serializer(), null)
                    4 -> resetByChordChange = compositeDecoder.decodeBooleanElement(descriptor, index)
                    5 -> localizedName = compositeDecoder.decodeStringElement(descriptor, index)
                    6 -> internationalName = compositeDecoder.decodeStringElement(descriptor, index)
                    7 -> pattern =
                        compositeDecoder.decodeSerializableElement(descriptor, index, ArrangeNotePattern.serializer(), null)
                    else -> error("unexpected index: $index")
                }
            }
        }

        /**
         * The order of the element calls fixes the indices 0 to 7 used by serialize and
         * deserialize, and the names are the keys a format such as JSON writes.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("ArrangePattern") {
                element("id", serializer<Long>().descriptor)
                element("displayOrder", serializer<Long>().descriptor)
                element("category", serializer<ArrangeCategory>().descriptor)
                element("feeling", serializer<ArrangeFeeling>().descriptor)
                element("resetByChordChange", serializer<Boolean>().descriptor)
                element("localizedName", serializer<String>().descriptor)
                element("internationalName", serializer<String>().descriptor)
                element(
                    "pattern",
                    serializer<ArrangeNotePattern>().descriptor,
                )
            }
    }
}
