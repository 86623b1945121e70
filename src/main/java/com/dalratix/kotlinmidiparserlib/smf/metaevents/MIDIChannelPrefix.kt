/*
 * Reads and writes a MIDI channel prefix meta event: the fixed bytes FF 20 01 followed by a single
 * channel byte. A successful `parse` always reports 4 bytes used. A prefix mismatch fails with
 * length 0, and failing to read the channel fails with the input's size.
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

data class MIDIChannelPrefix(var channel: Long): MetaEventParsing, DeepCopyable {
    companion object : MetaEventParsingCompanion {
        private val prefix = listOf(0xFF.toUByte(), 0x20.toUByte(), 0x01.toUByte())
        /**
         * 3 prefix bytes + 1 channel byte = 4.
         */
        private val length: Long = (prefix.size + 1).toLong() // prefix + 1 byte

        override fun <SSType : SequencerSpecific> parse(smfBytes: List<UByte>): ParseResult<MetaEvent<SSType>> {
            // Give up if prefix doesn't match
            if (smfBytes.take(prefix.size) != prefix) return ParseResult.Failure.from(ParseFailed.length(0))

            val stream = smfBytes.drop(prefix.size)

            // Reads exactly one byte after the prefix, and a null result turns into a failure.
            val channel = Long.fromBytes(stream, 1)
                ?: return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
            return ParseResult.Success.from(ParseSucceeded.from(length, MetaEvent.midiChannelPrefix(channel)))
        }
    }

    /**
     * `copy()` is enough here, since the only field is a `Long`.
     */
    override fun deepCopy(): MIDIChannelPrefix = copy()

    /**
     * `channel.toBytes(1)` writes one byte, matching the single byte `parse` reads.
     */
    override val smfBytes: List<UByte>
        get() = prefix + channel.toBytes(1)
}
