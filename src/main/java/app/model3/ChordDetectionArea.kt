/*
 * Mirrors a chord-detection-area enum. The two known numbers map to singleton objects, and
 * fromValue returns the one whose number matches. Any other number comes back as an
 * UnrecognizedArea that carries the raw value.
 */
package app.model3

import pbandk.Message

sealed class ChordDetectionArea(
    override val value: kotlin.Int,
    val name: kotlin.String?
) : Message.Enum {

    /**
     * Equality ignores the subclass, so UnrecognizedArea(0) == FullArea; hashCode uses the same
     * number to stay consistent.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean = other is ChordDetectionArea && other.value == value

    override fun hashCode(): kotlin.Int = value.hashCode()

    /**
     * For example, value 5 has no name and prints as PBChordDetectionArea.UNRECOGNIZED(value=5).
     */
    override fun toString(): kotlin.String = "PBChordDetectionArea.${name ?: "UNRECOGNIZED"}(value=$value)"

    object FullArea : ChordDetectionArea(0, "CHORD_DETECTION_AREA_FULL")

    object LowerArea : ChordDetectionArea(1, "CHORD_DETECTION_AREA_LOWER")

    // Any value that matches none of the known constants
    class UnrecognizedArea(value: kotlin.Int) : ChordDetectionArea(value, null)

    companion object :
        Message.Enum.Companion<ChordDetectionArea> {
        override fun fromValue(value: kotlin.Int): ChordDetectionArea =
            values.firstOrNull { it.value == value} ?: UnrecognizedArea(value)

        val values: List<ChordDetectionArea> by lazy {
            listOf(FullArea, LowerArea)
        }
    }
}
