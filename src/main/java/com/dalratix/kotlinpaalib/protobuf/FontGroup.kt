/*
 * Represents a pbandk protobuf enum as two singleton constants, FONT_GROUP_1 and FONT_GROUP_2,
 * plus an UNRECOGNIZED class that keeps any other wire number. The companion turns names and
 * numbers back into instances.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.Message

abstract class FontGroup private constructor(override val value: Int, open val name: String?) : Message.Enum {
    object FONT_GROUP_1 : FontGroup(0, "FONT_GROUP_FontGroup_1")

    object FONT_GROUP_2 : FontGroup(1, "FONT_GROUP_FontGroup_2")

    class UNRECOGNIZED(value: Int) : FontGroup(value, null)

    override fun equals(other: Any?): Boolean = other is FontGroup && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "FontGroup.${name ?: "UNRECOGNIZED"}(value=$value)"

    companion object : Message.Enum.Companion<FontGroup> {
        val values: List<FontGroup> by lazy { listOf(FONT_GROUP_1, FONT_GROUP_2)}

        override fun fromName(name: String): FontGroup = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No FontGroup with name: $name")

        /**
         * Unknown numbers never fail: fromValue(7) yields UNRECOGNIZED(7), while fromName throws
         * IllegalArgumentException for any name not in values.
         */
        override fun fromValue(value: Int): FontGroup = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
    }
}
