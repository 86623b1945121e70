/*
 * Maps the integer wire values 0 and 1 to the singleton objects UpValue and DownValue. Any other
 * value becomes an UnrecognizedValue that keeps the number.
 */
package app.model3

import pbandk.Message

sealed class UpDownGlideValue(
    override val value: Int,
    open val name: String? = null
) : Message.Enum {
    /**
     * Equality compares only value, so UnrecognizedValue(0) == UpValue is true. hashCode uses
     * value too, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is UpDownGlideValue && this.value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    /**
     * For example, UnrecognizedValue(5) prints as PBUpDownGlideValue.UNRECOGNIZED(value=5).
     */
    override fun toString():
        String = "PBUpDownGlideValue." + (name ?: "UNRECOGNIZED") + "(value=" + value + ")"

    companion object : Message.Enum.Companion<UpDownGlideValue> {
        /**
         * Holds only the two named constants, never an UnrecognizedValue.
         */
        val values: List<UpDownGlideValue> by lazy {
            listOf(UpValue, DownValue)
        }

        /**
         * fromValue(7) returns a new UnrecognizedValue(7) on each call. Separate results still
         * compare equal by value.
         */
        override fun fromValue(i: Int): UpDownGlideValue = when (i) {
            0 -> UpDownGlideValue.UpValue
            1 -> UpDownGlideValue.DownValue
            else -> UnrecognizedValue(i)
        }
    }

    /**
     * name stays null here, which selects UNRECOGNIZED in toString.
     */
    class UnrecognizedValue(value: Int) : UpDownGlideValue(value)

    object UpValue : UpDownGlideValue(
        value = 0,
        name = "UP_DOWN_GLIDE_VALUE_UP"
    )

    object DownValue : UpDownGlideValue(
        value = 1,
        name = "UP_DOWN_GLIDE_VALUE_DOWN"
    )
}
