/*
 * Models a protobuf enum of error codes 0 to 5 as a sealed class, so a number outside that range
 * is kept as an UNRECOGNIZED instance instead of being lost. fromValue maps each known number to
 * its singleton object and wraps any other number, while fromName accepts only the six known names
 * and throws for anything else. Equality and hashing use only the numeric value.
 */
package com.dalratix.kotlinchordsimplifierlib.protobuf

import pbandk.Message

sealed class SimpleError private constructor(override val `value`: Int, val name: String? = null) :
    Message.Enum {
    object SIMPLE_NO_ERROR : SimpleError(0, "SIMPLE_NO_ERROR")

    object SIMPLE_NO_CALLBACK : SimpleError(1, "SIMPLE_NO_CALLBACK")

    object SIMPLE_INVALID_LABEL : SimpleError(2, "SIMPLE_INVALID_LABEL")

    object SIMPLE_INVALID_RANGE : SimpleError(3, "SIMPLE_INVALID_RANGE")

    object SIMPLE_INVALID_TYPE : SimpleError(4, "SIMPLE_INVALID_TYPE")

    object SIMPLE_OTHER_ERROR : SimpleError(5, "SIMPLE_OTHER_ERROR")

    /**
     * Has no name, so toString prints, for example, SimpleError.UNRECOGNIZED(value=9) for 9.
     */
    class UNRECOGNIZED(`value`: Int) : SimpleError(`value`)

    /**
     * Compares numbers only, so UNRECOGNIZED(1) equals SIMPLE_NO_CALLBACK.
     */
    override fun equals(other: kotlin.Any?): Boolean = other is SimpleError && other.value == `value`

    override fun hashCode(): Int = `value`.hashCode()

    override fun toString(): String =
        "SimpleError.${name ?: "UNRECOGNIZED"}(value=${`value`})"

    companion object : Message.Enum.Companion<SimpleError> {
        override fun fromValue(`value`: Int): SimpleError = when (value) {
            0 -> SIMPLE_NO_ERROR
            1 -> SIMPLE_NO_CALLBACK
            2 -> SIMPLE_INVALID_LABEL
            3 -> SIMPLE_INVALID_RANGE
            4 -> SIMPLE_INVALID_TYPE
            5 -> SIMPLE_OTHER_ERROR
            else -> UNRECOGNIZED(value)
        }

        override fun fromName(name: String): SimpleError = when (name) {
            "SIMPLE_NO_ERROR" -> SIMPLE_NO_ERROR
            "SIMPLE_NO_CALLBACK" -> SIMPLE_NO_CALLBACK
            "SIMPLE_INVALID_LABEL" -> SIMPLE_INVALID_LABEL
            "SIMPLE_INVALID_RANGE" -> SIMPLE_INVALID_RANGE
            "SIMPLE_INVALID_TYPE" -> SIMPLE_INVALID_TYPE
            "SIMPLE_OTHER_ERROR" -> SIMPLE_OTHER_ERROR
            else -> throw kotlin.IllegalArgumentException("No SimpleError with name: $name")
        }

        /**
         * Holds only the six named codes in numeric order, never UNRECOGNIZED.
         */
        val values: List<SimpleError> by lazy {
            listOf(SIMPLE_NO_ERROR,
                SIMPLE_NO_CALLBACK,
                SIMPLE_INVALID_LABEL,
                SIMPLE_INVALID_RANGE,
                SIMPLE_INVALID_TYPE,
                SIMPLE_OTHER_ERROR)
        }
    }
}
