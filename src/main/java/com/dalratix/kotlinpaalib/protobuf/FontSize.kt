/*
 * Represents a pbandk protobuf enum of five ordered font sizes, numbered 0 through 4, as singleton
 * objects. Any other number is kept in an UNRECOGNIZED instance, so decoding an unknown value does
 * not fail.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.Message

abstract class FontSize private constructor(override val value: Int, open val name: String?) : Message.Enum {
    object FONT_MINIMUM : FontSize(0, "FONT_MINIMUM")

    object FONT_LESS : FontSize(1, "FONT_LESS")

    object FONT_NORMAL : FontSize(2, "FONT_NORMAL")

    object FONT_GREATER : FontSize(3, "FONT_GREATER")

    object FONT_MAXIMUM : FontSize(4, "FONT_MAXIMUM")

    class UNRECOGNIZED(value: Int) : FontSize(value, null)

    /**
     * Only value is compared, so UNRECOGNIZED(2) equals FONT_NORMAL even though its toString shows
     * UNRECOGNIZED.
     */
    override fun equals(other: Any?): Boolean = other is FontSize && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "FontSize.${name ?: "UNRECOGNIZED"}(value=$value)"

    companion object : Message.Enum.Companion<FontSize> {
        /**
         * Both lookups scan this list, so a constant missing from it can never be returned by
         * fromName or fromValue.
         */
        val values: List<FontSize> by lazy { listOf(FONT_MINIMUM, FONT_LESS, FONT_NORMAL, FONT_GREATER, FONT_MAXIMUM)}

        override fun fromName(name: String): FontSize = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No FontSize with name: $name")

        override fun fromValue(value: Int): FontSize = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
    }
}
