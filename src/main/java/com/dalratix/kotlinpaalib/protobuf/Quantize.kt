/*
 * Models a pbandk protobuf enum as a sealed class with eight singleton cases and an UNRECOGNIZED
 * class that keeps unknown wire numbers; the companion maps numbers or names back to cases.
 */
package com.dalratix.kotlinpaalib.protobuf

import pbandk.Message

sealed class Quantize(override val value: Int, val name: String? = null) : Message.Enum {
    object QUANTIZE_3REN_32 : Quantize(0, "QUANTIZE_QUANTIZE_3REN_32")
    object QUANTIZE_32 : Quantize(1, "QUANTIZE_QUANTIZE_32")
    object QUANTIZE_3REN_16 : Quantize(2, "QUANTIZE_QUANTIZE_3REN_16")
    object QUANTIZE_16 : Quantize(3, "QUANTIZE_QUANTIZE_16")
    object QUANTIZE_3REN_8 : Quantize(4, "QUANTIZE_QUANTIZE_3REN_8")
    object QUANTIZE_8 : Quantize(5, "QUANTIZE_QUANTIZE_8")
    object QUANTIZE_3REN_4 : Quantize(6, "QUANTIZE_QUANTIZE_3REN_4")
    object QUANTIZE_4 : Quantize(7, "QUANTIZE_QUANTIZE_4")
    class UNRECOGNIZED(value: Int) : Quantize(value)

    /**
     * Equality uses only value, so UNRECOGNIZED(1) equals QUANTIZE_32.
     */
    override fun equals(other: Any?) = other is Quantize && other.value == value

    override fun hashCode() = value.hashCode()

    /**
     * Unrecognized cases have a null name, so UNRECOGNIZED(9) prints as
     * Quantize.UNRECOGNIZED(value=9).
     */
    override fun toString() = "Quantize.${name ?: "UNRECOGNIZED"}(value=$value)"

    companion object : Message.Enum.Companion<Quantize> {
        val values: List<Quantize> by lazy {
            listOf(
                QUANTIZE_3REN_32,
                QUANTIZE_32,
                QUANTIZE_3REN_16,
                QUANTIZE_16,
                QUANTIZE_3REN_8,
                QUANTIZE_8,
                QUANTIZE_3REN_4,
                QUANTIZE_4
            )
        }

        /**
         * Unknown numbers never throw: fromValue(42) returns a new UNRECOGNIZED(42).
         */
        override fun fromValue(value: Int): Quantize = values.find { it.value == value } ?: UNRECOGNIZED(value)

        /**
         * Names must match the full stored string, e.g. "QUANTIZE_QUANTIZE_8"; any other name
         * throws.
         */
        override fun fromName(name: String): Quantize =
            values.find { it.name == name } ?: throw IllegalArgumentException("No Quantize with name: $name")
    }
}
