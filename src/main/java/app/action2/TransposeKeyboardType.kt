/*
 * Protobuf enum for the transpose range: 0 is MinMaxTwelve and 1 is MinMaxSix, and any other
 * integer becomes a nameless Unrecognized. The list behind values is built on its first read and
 * backs fromValue.
 */
package app.action2

import pbandk.Message

sealed class TransposeKeyboardType(
    override val value: Int,
    val name: String? = null,
) : Message.Enum {

    /**
     * トランスポーズ上限・下限が 12 鍵盤の場合
     */
    object MinMaxTwelve : TransposeKeyboardType(0, "min_max_twelve")

    /**
     * トランスポーズ上限・下限が 6 鍵盤の場合
     */
    object MinMaxSix : TransposeKeyboardType(1, "min_max_six")

    /**
     * 不明な値
     */
    class Unrecognized(
        value: Int,
    ) : TransposeKeyboardType(value)

    companion object COMPANION : Message.Enum.Companion<TransposeKeyboardType> {
        private val valuesLazy: Lazy<List<TransposeKeyboardType>> =
            lazy { listOf(MinMaxTwelve, MinMaxSix) }

        val values: List<TransposeKeyboardType>
            get() = valuesLazy.value

        /**
         * A linear search over two entries: fromValue(1) returns MinMaxSix, while fromValue(5)
         * returns a new Unrecognized(5) on each call.
         */
        override fun fromValue(value: Int): TransposeKeyboardType =
            values.find { it.value == value } ?: Unrecognized(value)
    }

    /**
     * Only value is compared, so separate Unrecognized(5) instances are equal, and Unrecognized(0)
     * equals MinMaxTwelve.
     */
    override fun equals(other: Any?): Boolean =
        other is TransposeKeyboardType && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String =
        "TransposeKeyboardType.${name ?: "UNRECOGNIZED"}(value=$value)"
}
