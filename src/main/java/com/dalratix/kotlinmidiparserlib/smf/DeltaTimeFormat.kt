/*
 * Decodes and encodes the two-byte division field of an SMF header, which is either a
 * ticks-per-quarter-note count or the SMPTE form. parse checks the top bit of the first byte. A
 * clear bit means metrical ticks built from the remaining 15 bits, and a set bit means Smpte,
 * which holds no value and cannot be written back.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

sealed class DeltaTimeFormat : Parsing, DeepCopyable {

    /** metrical timing */
    data class TicksPerQuarterNote(val rawValue: Long) : DeltaTimeFormat() {
        override fun deepCopy() = copy()
    }

    /** timecode-based time */
    object Smpte : DeltaTimeFormat() {
        override fun deepCopy(): Smpte = this
    }

    override fun deepCopy(): DeltaTimeFormat =
        when (val value = this) {
            is TicksPerQuarterNote -> value.deepCopy()
            is Smpte -> value.deepCopy()
        }

    /**
     * Writes rawValue as LENGTH (2) bytes, while Smpte throws, so encoding a header with SMPTE
     * division fails.
     */
    override val smfBytes: List<UByte>
        get() = when (val value = this) {
            is TicksPerQuarterNote -> value.rawValue.toBytes(LENGTH)
            is Smpte -> throw AssertionError("Currently this format `SMPTE` is not supported.")
        }

    companion object : ParsingCompanion<DeltaTimeFormat> {
        private const val LENGTH = 2L

        private val failureResult: ParseResult<DeltaTimeFormat> = ParseResult.Failure.from(ParseFailed(LENGTH))

        override fun parse(smfBytes: List<UByte>): ParseResult<DeltaTimeFormat> {
            // With fewer than two bytes, the failure reports how many bytes were available instead
            // of the two required.
            if (smfBytes.size < LENGTH) {
                return ParseResult.Failure.from(
                    ParseFailed.length(smfBytes.size.toLong())
                )
            }

            // The first byte 0x81 gives 0x81 and 0x80 = 0x80, so it selects Smpte, while 0x01
            // gives 0 and selects ticks. The top bit is masked off before the pair is combined.
            val component = if ((smfBytes.first().toInt() and 0b10000000) == 0) {
                // 先頭bitが0のとき
                TicksPerQuarterNote(
                    Long.fromBytes(
                        listOf(
                            smfBytes[0].toInt().and(0b01111111).toUByte(),
                            smfBytes[1],
                        ),
                        length = LENGTH,
                    )!!
                )
            } else {
                Smpte
            }

            // Both branches consume exactly two bytes, even Smpte, whose second byte is not
            // inspected.
            return ParseResult.Success.from(
                ParseSucceeded.from(
                    LENGTH,
                    component,
                )
            )
        }
    }
}
