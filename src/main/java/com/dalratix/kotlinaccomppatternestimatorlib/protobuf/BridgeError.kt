/*
 * Models bridge result codes as a protobuf enum. Each named object carries a fixed integer wire
 * value, and UNRECOGNIZED keeps any other integer so a decoded value is not lost. Equality and
 * hashing compare only the integer, so an UNRECOGNIZED holding a known value equals the named
 * object. The companion's values list drives both lookups: fromValue falls back to UNRECOGNIZED,
 * while fromName throws.
 */
package com.dalratix.kotlinaccomppatternestimatorlib.protobuf

import pbandk.Message

sealed class BridgeError(override val `value`: kotlin.Int, val name: kotlin.String? = null) :
        Message.Enum {
    override fun equals(`other`: kotlin.Any?): kotlin.Boolean = other is BridgeError &&
            other.value == this.value

    override fun hashCode(): kotlin.Int = value.hashCode()

    /**
     * name is null only for UNRECOGNIZED, so UNRECOGNIZED(42) prints as
     * BridgeError.UNRECOGNIZED(value=42).
     */
    override fun toString(): kotlin.String = "BridgeError.${name ?: "UNRECOGNIZED"}(value=$value)"

    /**
     * Value 0 is the proto3 default, so an unset field reads as COMPLETED.
     */
    object COMPLETED : BridgeError(0, "COMPLETED")

    object IN_PROGRESS : BridgeError(1, "IN_PROGRESS")

    object RESOURCE_NOT_FOUND : BridgeError(2, "RESOURCE_NOT_FOUND")

    object MEM_ALLOC : BridgeError(3, "MEM_ALLOC")

    object TOO_SHORT_INPUT : BridgeError(4, "TOO_SHORT_INPUT")

    object EMPTY_INPUT : BridgeError(5, "EMPTY_INPUT")

    object EMPTY_METADATA : BridgeError(6, "EMPTY_METADATA")

    object INVALID_PARAMETER : BridgeError(7, "INVALID_PARAMETER")

    object STOPPED : BridgeError(8, "STOPPED")

    object MODEL_NOT_LOADED : BridgeError(9, "MODEL_NOT_LOADED")

    object OUT_OF_RANGE : BridgeError(10, "OUT_OF_RANGE")

    object ARGS_IS_NULLPTR : BridgeError(11, "ARGS_IS_NULLPTR")

    object ILLEGAL_CALCULATION : BridgeError(12, "ILLEGAL_CALCULATION")

    object UNEXPECTED : BridgeError(13, "UNEXPECTED")

    class UNRECOGNIZED(`value`: kotlin.Int) : BridgeError(value)

    companion object : Message.Enum.Companion<BridgeError> {
        /**
         * UNRECOGNIZED is left out, so neither lookup ever matches it by value or name.
         */
        val values: List<BridgeError> by lazy {
            listOf(COMPLETED, IN_PROGRESS, RESOURCE_NOT_FOUND, MEM_ALLOC, TOO_SHORT_INPUT,
                    EMPTY_INPUT, EMPTY_METADATA, INVALID_PARAMETER, STOPPED, MODEL_NOT_LOADED,
                    OUT_OF_RANGE, ARGS_IS_NULLPTR, ILLEGAL_CALCULATION, UNEXPECTED)
        }

        /**
         * For example, fromValue(3) returns MEM_ALLOC, while fromValue(99) builds a new
         * UNRECOGNIZED(99) on each call.
         */
        override fun fromValue(`value`: kotlin.Int): BridgeError = values.firstOrNull { it.value ==
                value } ?: UNRECOGNIZED(value)

        /**
         * Matching is exact and case-sensitive, and the name "UNRECOGNIZED" also throws because it
         * is absent from values.
         */
        override fun fromName(name: kotlin.String): BridgeError = values.firstOrNull { it.name ==
                name } ?: throw
                IllegalArgumentException("No BridgeError with name: $name")
    }
}
