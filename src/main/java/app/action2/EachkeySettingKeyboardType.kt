/*
 * Models the keyboard-type choice as a pbandk enum: three fixed objects for wire values 0 to 2,
 * and an Unrecognized class that keeps any other integer with no name.
 */
package app.action2

import pbandk.Message

public sealed class EachkeySettingKeyboardType(
    public override val `value`: Int,
    public val name: String? = null,
) : Message.Enum {
    public object SeventyThree : EachkeySettingKeyboardType(0, "SeventyThree")

    public object EightyEight : EachkeySettingKeyboardType(1, "EightyEight")

    public object Full : EachkeySettingKeyboardType(2, "Full")

    public class Unrecognized(
        unrecognizedValue: Int,
    ) : EachkeySettingKeyboardType(unrecognizedValue)

    public override fun equals(other: Any?): Boolean = other is EachkeySettingKeyboardType && other.value == value

    public override fun hashCode(): Int = value.hashCode()

    public override fun toString(): String = "EachkeySettingKeyboardType.${name ?: "UNRECOGNIZED"}(value=$value)"

    public companion object : Message.Enum.Companion<EachkeySettingKeyboardType> {
        private val valuesLazy: Lazy<List<EachkeySettingKeyboardType>> = lazy { listOf(SeventyThree, EightyEight, Full) }

        public val values: List<EachkeySettingKeyboardType> get() = valuesLazy.value

        /**
         * Looks up the known list by value and falls back to a new Unrecognized, so fromValue(5)
         * prints as EachkeySettingKeyboardType.UNRECOGNIZED(value=5). Equality compares value
         * alone, so Unrecognized(1) equals EightyEight.
         */
        public override fun fromValue(`value`: Int): EachkeySettingKeyboardType = values.firstOrNull { it.value == value } ?: Unrecognized(value)
    }
}
