/*
 * Represents a pbandk protobuf enum of five note sizes as singleton objects numbered 0 through 4.
 * Equality and hashing use only the number, and the companion resolves names and numbers.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.Message

abstract class NoteSize private constructor(override val value: Int, open val name: String?) : Message.Enum {
    object MINIMUM : NoteSize(0, "MINIMUM")

    object LESS : NoteSize(1, "LESS")

    object NORMAL : NoteSize(2, "NORMAL")

    object GREATER : NoteSize(3, "GREATER")

    object MAXIMUM : NoteSize(4, "MAXIMUM")

    /**
     * Holds any wire number outside 0 to 4 with a null name, so fromName can never return it.
     */
    class UNRECOGNIZED(value: Int) : NoteSize(value, null)

    override fun equals(other: Any?): Boolean = other is NoteSize && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "NoteSize.${name ?: "UNRECOGNIZED"}(value=$value)"

    companion object : Message.Enum.Companion<NoteSize> {
        val values: List<NoteSize> by lazy { listOf(MINIMUM, LESS, NORMAL, GREATER, MAXIMUM)}

        /**
         * The match is exact and case-sensitive, so "normal" throws while "NORMAL" returns NORMAL.
         */
        override fun fromName(name: String): NoteSize = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No NoteSize with name: $name")

        override fun fromValue(value: Int): NoteSize = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
    }
}
