/*
 * Models the sequence-number meta event as a two-byte value, turning it into SMF bytes and reading
 * it back. The companion's prefix (FF 00 02) both starts the bytes that smfBytes builds and is the
 * first thing parse checks. Parse then reads exactly two bytes after it and hands the number to
 * MetaEvent.sequenceNumber.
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

data class SequenceNumber(
    var value: Long
): MetaEventParsing, DeepCopyable {

    /**
     * Only the upper bound 65535 is checked, and only at construction; a larger value throws
     * AssertionError rather than being clamped.
     */
    init {
        // 符号なし 2バイト
        if (value > 65535L) {
            throw AssertionError("Sequence Number must be 2 bytes integer.")
        }
    }

    override fun deepCopy(): SequenceNumber = copy()

    override val smfBytes: List<UByte>
        get() = prefix + value.toBytes(2)

    companion object: MetaEventParsingCompanion {

        private val prefix = listOf<UByte>(0xFFu, 0x00u, 0x02u)

        override fun <SSType: SequencerSpecific> parse(smfBytes: List<UByte>): ParseResult<MetaEvent<SSType>> {
            // 接頭辞が一致してなかった場合は、パース失敗
            if (smfBytes.take(prefix.size) != prefix) {
                // A wrong prefix reports length 0, whereas too few value bytes below reports the
                // whole input size.
                return ParseResult.Failure.from(ParseFailed.length(0))
            }

            val smfBytes2 = smfBytes.drop(prefix.size)

            val srcValue = Long.fromBytes(smfBytes2, 2)
                ?: return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))

            return ParseResult.Success.from(
                ParseSucceeded.from(
                    prefix.size + 2L,
                    MetaEvent.sequenceNumber(srcValue)
                )
            )
        }

    }

}
