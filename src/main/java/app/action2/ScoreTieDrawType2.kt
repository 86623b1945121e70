/*
 * Models a protobuf enum with two known values, Stroke (0) and Fill (1), and uses Unrecognized to
 * carry any other integer through decoding. Equality and hashing look only at the integer, so
 * Unrecognized(1) equals Fill.
 */
package app.action2

import pbandk.Message

sealed class ScoreTieDrawType2(
    override val value: Int,
    val name: String? = null,
) : Message.Enum {

    object Stroke : ScoreTieDrawType2(0, "stroke")

    object Fill : ScoreTieDrawType2(1, "fill")

    /**
     * 不明な値
     */
    class Unrecognized(
        value: Int,
    ) : ScoreTieDrawType2(value)

    companion object COMPANION : Message.Enum.Companion<ScoreTieDrawType2> {
        private val valuesLazy: Lazy<List<ScoreTieDrawType2>> = lazy { listOf(Stroke, Fill) }

        val values: List<ScoreTieDrawType2>
            get() = valuesLazy.value

        override fun fromValue(value: Int): ScoreTieDrawType2 =
            values.find { it.value == value } ?: Unrecognized(value)
    }

    override fun equals(other: Any?): Boolean =
        other is ScoreTieDrawType2 && other.value == value

    override fun hashCode(): Int = value.hashCode()

    /**
     * The printed prefix is SPScoreTieDrawType rather than the class name, and values without a
     * name print as UNRECOGNIZED.
     */
    override fun toString(): String =
        "SPScoreTieDrawType.${name ?: "UNRECOGNIZED"}(value=$value)"
}
