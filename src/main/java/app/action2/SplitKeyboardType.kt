/*
 * Models a protobuf enum as a sealed class with two known values, 0 and 1, whose instances compare
 * by number alone. fromValue searches the known list and wraps any other number in
 * UnrecognizedSplitKeyboardType, which keeps the number but has no name.
 */
package app.action2

import pbandk.Message

sealed class SplitKeyboardType(override val value: Int, name: String? = null) : Message.Enum {
    open val name: String? = name

    /**
     * Only value counts, so UnrecognizedSplitKeyboardType(0) equals SplitSeventyThree, and
     * hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean =
        other is SplitKeyboardType && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String =
        "SplitKeyboardType.${name ?: "UNRECOGNIZED"}(value=$value)"

    object SplitSeventyThree : SplitKeyboardType(0, "Split_SeventyThree")

    object SplitEightyEight : SplitKeyboardType(1, "Split_EightyEight")

    companion object Decoder : Message.Enum.Companion<SplitKeyboardType> {
        /**
         * For example, fromValue(5) finds no match and yields an object that prints as
         * SplitKeyboardType.UNRECOGNIZED(value=5).
         */
        override fun fromValue(value: Int) =
            values.find { it.value == value } ?: UnrecognizedSplitKeyboardType(value)

        val values: List<SplitKeyboardType> by lazy {
            listOf<SplitKeyboardType>(
                SplitSeventyThree,
                SplitEightyEight,
            )
        }
    }

    class UnrecognizedSplitKeyboardType(value: Int): SplitKeyboardType(value)

}
