/*
 * Models a protobuf enum as a sealed class: three named objects cover the known numbers, and
 * Unrecognized wraps any other number so that decoding an unknown value still succeeds.
 */
package app.model3

import pbandk.Message

sealed class ChangeSensitivity(override val value: Int, name: String? = null) : Message.Enum {
    val name: String? = name

    /**
     * Compares only the number, so Unrecognized(1) equals Medium even though its name is null.
     */
    override fun equals(other: Any?): Boolean = other is ChangeSensitivity && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "PBSecChangeSensitivityValue.${name ?: "UNRECOGNIZED"}(value=$value)"

    object Low : ChangeSensitivity(0, "SEC_CHANGE_SENSITIVITY_LOW")

    object Medium : ChangeSensitivity(1, "SEC_CHANGE_SENSITIVITY_MEDIUM")

    object High : ChangeSensitivity(2, "SEC_CHANGE_SENSITIVITY_HIGH")

    class Unrecognized(value: Int) : ChangeSensitivity(value)

    companion object : Message.Enum.Companion<ChangeSensitivity> {
        val values: List<ChangeSensitivity> by lazy { listOf(Low, Medium, High) }

        /**
         * Searches the three known values in order, so fromValue(2) returns High, while
         * fromValue(7) returns a new Unrecognized(7).
         */
        override fun fromValue(value: Int): ChangeSensitivity = values.firstOrNull { it.value == value } ?: Unrecognized(value)
    }
}
