/*
 * Models a protobuf enum for pbandk with two known numbers, FourBars as 0 and EightBars as 1; any
 * other wire number becomes an UnrecognizedValue that keeps the number. Equality and hashing look
 * only at the number, so UnrecognizedValue(1) equals EightBars.
 */
package app.model3

import pbandk.Message.Enum as ProtoEnum
import pbandk.Message.Enum.Companion as EnumCompanion

public sealed class SecChangeTimingValue(override val `value`: Int, public val name: String? = null) :
    ProtoEnum {
    override fun equals(other: Any?): Boolean = other is SecChangeTimingValue && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "PBSecChangeTimingValue.${name ?: "UNRECOGNIZED"}(value=$value)"

    public class UnrecognizedValue(
        value: Int,
    ) : SecChangeTimingValue(value)

    public object FourBars : SecChangeTimingValue(value = 0, name = "_4BARS")

    public object EightBars : SecChangeTimingValue(value = 1, name = "_8BARS")

    public companion object : EnumCompanion<SecChangeTimingValue> {
        private val VALUES_LAZY: Lazy<List<SecChangeTimingValue>> = lazy {
            listOf(
                FourBars,
                EightBars,
            )
        }

        private val values: List<SecChangeTimingValue>
            get() = VALUES_LAZY.value

        /**
         * Scans the lazily built list in order; fromValue(7) finds no match and returns
         * UnrecognizedValue(7), which prints as PBSecChangeTimingValue.UNRECOGNIZED(value=7).
         */
        override fun fromValue(`value`: Int): SecChangeTimingValue = values.firstOrNull {
            it.value == value
        } ?: UnrecognizedValue(value)
    }
}
