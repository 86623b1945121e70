/*
 * Models a backing enum for protobuf: each known wire number is a singleton object. fromValue
 * searches values for a match and wraps any other number in UnrecognizedBacking, so decoding keeps
 * the raw number instead of failing.
 */
package app.model3

import pbandk.Message

sealed class BackingValue(
    override val value: kotlin.Int,
    val name: kotlin.String?
) : Message.Enum {

    /**
     * Compares by number only, so UnrecognizedBacking(1) equals ArrangeBacking and hashes the
     * same.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean = other is BackingValue && other.value == value

    override fun hashCode(): kotlin.Int = value.hashCode()

    /**
     * A null name marks an unknown number, which prints as UNRECOGNIZED.
     */
    override fun toString(): kotlin.String = "PBBacking.${name ?: "UNRECOGNIZED"}(value=$value)"

    object OriginalBacking : BackingValue(0, "BACKING_ORIGINAL")

    object ArrangeBacking : BackingValue(1, "BACKING_ARRANGE")

    // Any value that matches none of the known constants
    class UnrecognizedBacking(value: kotlin.Int) : BackingValue(value, null)

    companion object :
        Message.Enum.Companion<BackingValue> {
        override fun fromValue(value: kotlin.Int): BackingValue =
            values.firstOrNull { it.value == value} ?: UnrecognizedBacking(value)

        val values: List<BackingValue> by lazy {
            listOf(OriginalBacking, ArrangeBacking)
        }
    }
}
