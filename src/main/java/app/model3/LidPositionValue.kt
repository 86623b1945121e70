/*
 * Turns the integer codes of a pbandk protobuf enum into singleton constants for closed, half and
 * full lid positions, and keeps any other code in a new UnrecognizedLidPosition. Equality and
 * hashing use only the integer, so two wrappers built from the same code compare equal.
 */
package app.model3

import pbandk.Message

sealed class LidPositionValue(
    override val value: Int,
    val name: String? = null
) : Message.Enum {
    override fun equals(other: Any?): Boolean {
        return other is LidPositionValue && other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "PBLidPositionValue.${name ?: "UNRECOGNIZED"}(value=$value)"
    }

    object LidPositionClose : LidPositionValue(0, "LID_POSITION_CLOSE")
    object LidPositionHalf : LidPositionValue(1, "LID_POSITION_HALF")
    object LidPositionFull : LidPositionValue(2, "LID_POSITION_FULL")
    class UnrecognizedLidPosition(
        value: Int
    ) : LidPositionValue(value)

    companion object : Message.Enum.Companion<LidPositionValue> {
        private val valuesLazy = lazy {
            listOf(
                LidPositionClose,
                LidPositionHalf,
                LidPositionFull,
            )
        }
        val entries: List<LidPositionValue> by valuesLazy

        override fun fromValue(value: Int): LidPositionValue {
            // Searches the three entries in order, so 1 yields LidPositionHalf, while 5 yields a
            // wrapper that prints as PBLidPositionValue.UNRECOGNIZED(value=5).
            return entries.find { it.value == value } ?: UnrecognizedLidPosition(value = value)
        }
    }
}
