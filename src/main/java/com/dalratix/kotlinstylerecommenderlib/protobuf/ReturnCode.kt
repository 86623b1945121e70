/*
 * Models a protobuf enum of analysis result codes for pbandk: each known code is a singleton
 * object holding its wire number and name. Any other number is wrapped in an UNRECOGNIZED instance
 * instead of failing. Equality and hashing use only the number, and the companion maps numbers or
 * names back to codes by searching the lazily built list of known codes.
 */
package com.dalratix.kotlinstylerecommenderlib.protobuf

import pbandk.Message

public sealed class ReturnCode(override val `value`: Int, public val name: String? = null) : Message.Enum {
    /**
     * Only the number is compared, so UNRECOGNIZED(0) equals SUCCESSFUL_ANALYSIS even though its
     * name is null.
     */
    public override fun equals(other: Any?): Boolean = other is ReturnCode && other.value == value

    public override fun hashCode(): Int = value.hashCode()

    public override fun toString(): String =
        "ReturnCode.${name ?: "UNRECOGNIZED"}(value=$value)"

    public object SUCCESSFUL_ANALYSIS : ReturnCode(0, "SUCCESSFUL_ANALYSIS")

    public object STOPPED_ANALYSIS : ReturnCode(1, "STOPPED_ANALYSIS")

    public object FAILED_TO_MEMORY_ALLOCATION : ReturnCode(2, "FAILED_TO_MEMORY_ALLOCATION")

    public object FAILED_TO_INPUT_DATA_TOO_SHORT : ReturnCode(3, "FAILED_TO_INPUT_DATA_TOO_SHORT")

    public object FAILED_TO_INPUT_INVALID_PARAMETER : ReturnCode(4, "FAILED_TO_INPUT_INVALID_PARAMETER")

    public object UNEXPECTED : ReturnCode(5, "UNEXPECTED")

    /**
     * Its name is null, so toString on UNRECOGNIZED(9) prints "ReturnCode.UNRECOGNIZED(value=9)".
     */
    public class UNRECOGNIZED(`value`: Int) : ReturnCode(value)

    public companion object : Message.Enum.Companion<ReturnCode> {
        public val values: List<ReturnCode> by lazy {
            listOf(
                SUCCESSFUL_ANALYSIS,
                STOPPED_ANALYSIS,
                FAILED_TO_MEMORY_ALLOCATION,
                FAILED_TO_INPUT_DATA_TOO_SHORT,
                FAILED_TO_INPUT_INVALID_PARAMETER,
                UNEXPECTED,
            )
        }

        /**
         * For example, fromValue(3) returns FAILED_TO_INPUT_DATA_TOO_SHORT, while fromValue(9)
         * builds a new UNRECOGNIZED(9) on each call.
         */
        public override fun fromValue(`value`: Int): ReturnCode = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

        /**
         * Only the six listed codes are searched, so the name "UNRECOGNIZED" or an unknown name
         * throws.
         */
        override fun fromName(name: String): ReturnCode = values.firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("No ReturnCode with name: $name")

    }
}
