/*
 * Represents a pbandk protobuf enum for BOTH, RIGHT and LEFT, numbered 0 to 2. Lookups search the
 * companion's values list, and numbers outside it become UNRECOGNIZED.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.Message

abstract class Part private constructor(override val value: Int, open val name: String?) : Message.Enum {
    object BOTH : Part(0, "BOTH")

    object RIGHT : Part(1, "RIGHT")

    object LEFT : Part(2, "LEFT")

    class UNRECOGNIZED(value: Int) : Part(value, null)

    override fun equals(other: Any?): Boolean = other is Part && other.value == value

    override fun hashCode(): Int = value.hashCode()

    /**
     * Only UNRECOGNIZED has a null name, so fromValue(5) prints as Part.UNRECOGNIZED(value=5).
     */
    override fun toString(): String = "Part.${name ?: "UNRECOGNIZED"}(value=$value)"

    companion object : Message.Enum.Companion<Part> {
        val values: List<Part> by lazy { listOf(BOTH, RIGHT, LEFT)}

        override fun fromName(name: String): Part = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Part with name: $name")

        override fun fromValue(value: Int): Part = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
    }
}
