/*
 * Orientation enum with portrait as 0 and landscape as 1. Equality and hashing use only the
 * number, and fromValue maps any other number to a new OrientationUnrecognized whose toString
 * shows UNRECOGNIZED.
 */
package app.model3

import pbandk.Message

sealed class SPOrientation(override val value: Int, open val name: String? = null) : Message.Enum {
    override fun equals(other: Any?): Boolean {
        return other is SPOrientation && other.value == value
    }

    override fun hashCode(): Int = Integer.hashCode(value)

    override fun toString(): String = "SPOrientation.${name ?: "UNRECOGNIZED"}(value=$value)"

    object OrientationLandscape : SPOrientation(1, "SPOrientation_LANDSCAPE")

    object OrientationPortrait : SPOrientation(0, "SPOrientation_PORTRAIT")

    class OrientationUnrecognized(value: Int) : SPOrientation(value)

    companion object : Message.Enum.Companion<SPOrientation> {
        /**
         * For example, 1 gives OrientationLandscape and 5 gives OrientationUnrecognized(5).
         */
        override fun fromValue(number: Int): SPOrientation = values.firstOrNull { it.value == number } ?: SPOrientation.OrientationUnrecognized(number)

        val values: List<SPOrientation> by lazy {
            listOf(OrientationPortrait, OrientationLandscape)
        }
    }
}
