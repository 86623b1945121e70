/*
 * Maps the integer values of a repeat mode to three named singleton objects, keeps any other
 * integer in an unrecognized instance, and compares modes by number only.
 */
package app.model3

import pbandk.Message

sealed class PBABRepeatMode(override val value: Int, val label: String? = null) : Message.Enum {
    override fun equals(other: Any?): Boolean =
        other is PBABRepeatMode && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "PBABRepeatMode.${label ?: "UNRECOGNIZED"}(value=$value)"

    object AOnMode : PBABRepeatMode(0, "A_ON")
    object AbOnMode : PBABRepeatMode(1, "AB_ON")
    object AbOffMode : PBABRepeatMode(2, "AB_OFF")

    // Carries a value that none of the known modes has.
    class UnrecognizedRepeatMode(value: Int) : PBABRepeatMode(value)

    /**
     * fromValue scans values in list order, so fromValue(1) gives AbOnMode, while fromValue(7)
     * builds a new unrecognized mode that prints as PBABRepeatMode.UNRECOGNIZED(value=7).
     */
    companion object : Message.Enum.Companion<PBABRepeatMode> {
        val values: List<PBABRepeatMode> by lazy { listOf(AOnMode, AbOnMode, AbOffMode) }
        override fun fromValue(value: Int): PBABRepeatMode =
            values.find { it.value == value } ?: UnrecognizedRepeatMode(value)
    }
}
