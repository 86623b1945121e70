/*
 * Maps the integer values of a scale tuning type to singleton objects, with Unrecognized carrying
 * any other number. As a result, fromValue returns a ScaleTuneType for every Int.
 */
package app.model3

import pbandk.Message

sealed class ScaleTuneType(
    override val value: Int,
    val name: String? = null
) : Message.Enum {
    companion object : Message.Enum.Companion<ScaleTuneType> {
        private val valuesLazy = lazy {
            listOf(
                Equal, PureMajor, PureMinor,
                Pythagorean, MeanTone, Werckmeister,
                Kirnberger, Arabic1, Arabic2, Edited
            )
        }
        val values by valuesLazy

        /**
         * Searches the ten known entries in order. For example, fromValue(12) matches none and
         * returns Unrecognized(12), whose toString is PBScaleTuneTypeValue.UNRECOGNIZED(value=12).
         */
        override fun fromValue(number: Int) =
            values.firstOrNull { it.value == number } ?: Unrecognized(number)
    }

    object Equal : ScaleTuneType(0, "EQUAL")
    object PureMajor : ScaleTuneType(1, "PURE_MAJOR")
    object PureMinor : ScaleTuneType(2, "PURE_MINER")
    object Pythagorean : ScaleTuneType(3, "PYTHAGOREAN")
    object MeanTone : ScaleTuneType(4, "MEAN_TONE")
    object Werckmeister : ScaleTuneType(5, "WERCKMEISTER")
    object Kirnberger : ScaleTuneType(6, "KIRNBERGER")
    object Arabic1 : ScaleTuneType(7, "ARABIC1")
    object Arabic2 : ScaleTuneType(8, "ARABIC2")
    object Edited : ScaleTuneType(9, "TYPE_EDITED")
    class Unrecognized(value: Int) : ScaleTuneType(value)

    /**
     * Equality looks only at value, so an Unrecognized built with 3 equals Pythagorean.
     */
    override fun equals(other: Any?) =
        other is ScaleTuneType && other.value == value

    override fun hashCode() =
        value.hashCode()

    override fun toString() =
        "PBScaleTuneTypeValue.${name ?: "UNRECOGNIZED"}(value=$value)"
}
