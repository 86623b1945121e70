package app.model3

import pbandk.Message.Enum as ProtoEnum
import pbandk.Message.Enum.Companion as EnumCompanion

/**
 * Protobuf enum PBPedalPart. Numbers without a known entry map to [UnrecognizedPart].
 */
sealed class PedalPart constructor(
    override val value: Int,
    val label: String? = null,
): ProtoEnum {
    /**
     * Equality and hash go by number only, so two UnrecognizedPart with the same number are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is PedalPart && other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "PBPedalPart.${label ?: "UNRECOGNIZED"}(value=$value)"
    }

    // Here we have a list of all the inherited classes from PedalPart, each representing an enum value
    /**
     * PEDAL_PART_LEFT.
     */
    object LeftPart: PedalPart(0, "PEDAL_PART_LEFT")

    /**
     * PEDAL_PART_CENTER.
     */
    object CenterPart: PedalPart(1, "PEDAL_PART_CENTER")

    /**
     * PEDAL_PART_RIGHT.
     */
    object RightPart: PedalPart(2, "PEDAL_PART_RIGHT")

    /**
     * PEDAL_PART_AUX.
     */
    object AuxPart: PedalPart(3, "PEDAL_PART_AUX")

    class UnrecognizedPart(unrecognizedValue: Int): PedalPart(unrecognizedValue)

    companion object: EnumCompanion<PedalPart> {
        override fun fromValue(value: Int): PedalPart {
            // An unknown number is kept in UnrecognizedPart rather than dropped, so the number is
            // not lost.
            return values.value.firstOrNull { it.value == value } ?: UnrecognizedPart(value)
        }

        /**
         * Built lazily so the list is not formed while the nested objects are still initializing.
         */
        private val values = lazy {
            listOf(
                LeftPart,
                CenterPart,
                RightPart,
                AuxPart,
            )
        }
        fun getValues() = values.value
    }
}
