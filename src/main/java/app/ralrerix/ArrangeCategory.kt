/*
 * Enumerates three categories, and its companion serves as the kotlinx serializer, encoding each
 * value as a single Int. Reading looks the Int up with fromOrdinal and throws
 * CoreError.FailedToDecode when it matches no constant.
 */
package app.ralrerix

import com.dalratix.sp_front.core.error.CoreError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Serialized as its ordinal
@Serializable(with = ArrangeCategory.Companion::class)
enum class ArrangeCategory {
    /**
     * Stored numbers follow declaration order (Block 0, Arpeggio 1, Combination 2); moving or
     * adding constants alters how saved data decodes.
     */
    Block,
    Arpeggio,
    Combination,
    ;

    companion object : KSerializer<ArrangeCategory> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("ArrangeCategory", PrimitiveKind.INT)

        @Throws(CoreError.FailedToDecode::class)
        override fun deserialize(decoder: Decoder): ArrangeCategory {
            return fromOrdinal(decoder.decodeInt()) ?: throw CoreError.FailedToDecode
        }

        fun fromOrdinal(ordinal: Int): ArrangeCategory? {
            // An index past the end or below zero, for example 5 or -1, gives null rather than an
            // exception.
            return values().getOrNull(ordinal)
        }

        override fun serialize(encoder: Encoder, value: ArrangeCategory) {
            encoder.encodeInt(value.ordinal)
        }
    }
}
