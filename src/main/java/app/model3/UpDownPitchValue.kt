/*
 * Maps the two-state up/down pitch enum between wire integers and typed objects. Numbers it does
 * not know are kept as UnknownValue instances instead of being rejected.
 */
package app.model3

import pbandk.Message

public sealed class UpDownPitchValue(
    public override val `value`: Int,
    public val name: String? = null,
) : Message.Enum {
    /**
     * Equality and hashing use only the number, so UnknownValue(0) equals UpValue.
     */
    public override fun equals(other: Any?): Boolean = other is UpDownPitchValue && other.`value` == `value`

    public override fun hashCode(): Int = `value`.hashCode()

    public override fun toString(): String = "PBUpDownPitchValue.${name ?: "UNRECOGNIZED"}(value=${value})"

    public object UpValue : UpDownPitchValue(0, "UP_DOWN_PITCH_VALUE_UP")

    public object DownValue : UpDownPitchValue(1, "UP_DOWN_PITCH_VALUE_DOWN")

    public class UnknownValue public constructor(
        `value`: Int,
    ) : UpDownPitchValue(`value`)

    public companion object : Message.Enum.Companion<UpDownPitchValue> {
        public val values: List<UpDownPitchValue> by lazy {
            listOf(
                UpValue,
                DownValue,
                )
        }

        /**
         * Searches values in order. For example, fromValue(1) gives DownValue, while fromValue(7)
         * gives UnknownValue(7), which prints as UNRECOGNIZED because its name is null.
         */
        public override fun fromValue(`value`: Int): UpDownPitchValue = values.firstOrNull { it.`value` == `value` } ?: UnknownValue(`value`)
    }
}
