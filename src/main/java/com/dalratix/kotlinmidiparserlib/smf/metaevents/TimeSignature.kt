/*
 * Represents a time-signature meta event and converts it to and from the FF 58 04 prefix followed
 * by four one-byte fields. The denominator is kept as an actual note value such as 4 or 8, while
 * the SMF bytes carry its base-two exponent. denominatorPowerOfTwo translates between the two
 * forms. Parsing reads the exponent and hands it to MetaEvent.timeSignatureForPowerOfTwo, and
 * fromDenominatorPowerOfTwo gives callers the same exponent-based construction.
 */
package com.dalratix.kotlinmidiparserlib.smf.metaevents

import com.dalratix.kotlinmidiparserlib.smf.MetaEventParsing
import com.dalratix.kotlinmidiparserlib.smf.MetaEventParsingCompanion
import com.dalratix.kotlinmidiparserlib.smf.ParseFailed
import com.dalratix.kotlinmidiparserlib.smf.ParseResult
import com.dalratix.kotlinmidiparserlib.smf.ParseSucceeded
import com.dalratix.kotlinmidiparserlib.smf.fromBytes
import com.dalratix.kotlinmidiparserlib.smf.toBytes
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlin.math.log2
import kotlin.math.pow

data class TimeSignature(
    var numerator: Long,
    var denominator: Long,
    var midiClocksPerMetronomeClick: Long,
    var thirtySecondNotesPer24MIDIClocks: Long
): MetaEventParsing, DeepCopyable {

    /**
     * Rounds a constructor denominator to the nearest power of two. For example, for 6, log2 is
     * about 2.585, which rounds to 3, so 8 is stored. Later assignments to denominator skip this
     * step.
     */
    init {
        // denominatorは2のべき乗値しかとらない
        this.denominator = denominator.convertToNearestPowerOfTwo()
    }

    override fun deepCopy(): TimeSignature = copy()

    /**
     * Example: a denominator of 8 reads as 3, and setting 2 stores 4. The getter truncates toward
     * zero, so it is exact only for powers of two.
     */
    var denominatorPowerOfTwo: Long
        get() = log2(denominator.toDouble()).toLong()
        set(value) { denominator = 2.0.pow(value.toDouble()).toLong() }

    /**
     * For 4/4 with 24 clocks and 8 thirty-second notes, this yields FF 58 04 04 02 18 08.
     */
    override val smfBytes: List<UByte>
        get() = prefix +
                numerator.toBytes(1) +
                denominatorPowerOfTwo.toBytes(1) +
                midiClocksPerMetronomeClick.toBytes(1) +
                thirtySecondNotesPer24MIDIClocks.toBytes(1)

    companion object: MetaEventParsingCompanion {
        /** 4/4拍子のデフォルト値  */
        val standardFourFour = TimeSignature(4, 4, 24, 8)
        /** 3/4拍子のデフォルト値  */
        val standardThreeFour = TimeSignature(3, 4, 24, 8)
        /** 2/2拍子のデフォルト値  */
        val standardTwoTwo = TimeSignature(2, 2, 24, 8)

        private val prefix = listOf<UByte>(0xFFu, 0x58u, 0x04u)

        fun fromDenominatorPowerOfTwo(
            numerator: Long,
            denominatorPowerOfTwo: Long,
            midiClocksPerMetronomeClick: Long,
            thirtySecondNotesPer24MIDIClocks: Long
        ): TimeSignature {
            // The 0 passed as the denominator is overwritten just below by the exponent setter.
            val signature = TimeSignature(
                numerator,
                0,
                midiClocksPerMetronomeClick,
                thirtySecondNotesPer24MIDIClocks
            )
            signature.denominatorPowerOfTwo = denominatorPowerOfTwo
            return signature
        }

        override fun <SSType: SequencerSpecific> parse(smfBytes: List<UByte>): ParseResult<MetaEvent<SSType>> {
            // 接頭辞が一致してなかった場合は、パース失敗
            if (smfBytes.take(prefix.size) != prefix) {
                return ParseResult.Failure.from(ParseFailed.length(0))
            }

            var smfBytes2 = smfBytes.drop(prefix.size)

            // This one failure is returned by every short read below, and each reports the full
            // input size.
            val failureResult = ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))

            val numerator = Long.fromBytes(smfBytes2, 1)
                ?: return failureResult
            // Each drop advances past the byte just read; none follows the last field, because
            // nothing else is read after it.
            smfBytes2 = smfBytes2.drop(1)

            val denominatorPowerOfTwo = Long.fromBytes(smfBytes2, 1)
                ?: return failureResult
            smfBytes2 = smfBytes2.drop(1)

            val midiClocksPerMetronomeClick = Long.fromBytes(smfBytes2, 1)
                ?: return failureResult
            smfBytes2 = smfBytes2.drop(1)

            val thirtySecondNotesPer24MIDIClocks = Long.fromBytes(smfBytes2, 1)
                ?: return failureResult

            return ParseResult.Success.from(
                ParseSucceeded.from(
                    (prefix.size + 4).toLong(),
                    MetaEvent.timeSignatureForPowerOfTwo(
                        numerator,
                        denominatorPowerOfTwo,
                        midiClocksPerMetronomeClick,
                        thirtySecondNotesPer24MIDIClocks
                    )
                )
            )
        }

    }

}
