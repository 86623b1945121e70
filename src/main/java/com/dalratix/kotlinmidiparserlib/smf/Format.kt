/*
 * Maps the two-byte format field of an SMF header to a value: 0, 1 and 2 become the singletons
 * Zero, One and Two, and anything else becomes Others holding the raw number. Parsing reads two
 * big-endian bytes, turns them into a value through fromRawValue and reports 2 bytes consumed.
 * smfBytes goes back the other way through longValue.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

sealed class Format : Parsing, DeepCopyable {
    object Zero : Format() {
        override fun deepCopy() = this
    }

    object One : Format() {
        override fun deepCopy() = this
    }

    object Two : Format() {
        override fun deepCopy() = this
    }

    /**
     * Holds format values other than 0, 1 and 2.
     */
    data class Others internal constructor(val rawValue: Long) : Format() {
        override fun deepCopy() = copy()
    }

    override fun deepCopy(): Format = when (this) {
        is Zero -> deepCopy()
        is One -> deepCopy()
        is Two -> deepCopy()
        is Others -> deepCopy()
    }

    companion object : ParsingCompanion<Format> {
        // Number of bytes the format occupies in the SMF.
        private const val length = 2L

        fun fromRawValue(value: Long): Format {
            // Anything above 0xFFFF cannot fit in two bytes, so it is thrown as an AssertionError
            // rather than returned as a parse failure.
            if (value > 0xFFFFL) throw AssertionError("Format must be represented by 2 bytes.")

            return when (value) {
                0L -> Zero
                1L -> One
                2L -> Two
                else -> Others(value)
            }
        }

        /**
         * For example, the bytes [0x00, 0x01] read as 1 and become One, consumed length 2. With
         * fewer than two bytes, fromBytes returns null and the failure records the input size.
         */
        override fun parse(smfBytes: List<UByte>): ParseResult<Format> = Long
            .fromBytes(smfBytes, 2L)
            ?.let { longValue ->
                ParseResult.Success.from(ParseSucceeded.from(2L, fromRawValue(longValue)))
            } ?: ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
    }

    private val longValue: Long
        get() = when (this) {
            is Zero -> 0L
            is One -> 1L
            is Two -> 2L
            is Others -> rawValue
        }

    /**
     * Only the low 16 bits are written, so Others(0x1234) gives [0x12, 0x34].
     */
    override val smfBytes: List<UByte>
        get() = longValue.toBytes(2L)
}
