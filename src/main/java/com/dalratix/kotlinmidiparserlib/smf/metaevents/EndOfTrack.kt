/*
 * Represents the end-of-track meta event, which carries no payload, so parse only checks that the
 * input starts with FF 2F 00 and smfBytes returns those same three bytes. A Kotlin data class
 * needs at least one constructor parameter, and _dummy fills that role; instances that keep its
 * default compare equal.
 */
package com.dalratix.kotlinmidiparserlib.smf.metaevents

import com.dalratix.kotlinmidiparserlib.smf.MetaEventParsing
import com.dalratix.kotlinmidiparserlib.smf.MetaEventParsingCompanion
import com.dalratix.kotlinmidiparserlib.smf.ParseFailed
import com.dalratix.kotlinmidiparserlib.smf.ParseResult
import com.dalratix.kotlinmidiparserlib.smf.ParseSucceeded
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/** トラック終端 */
data class EndOfTrack(private val _dummy: Any? = null)
    : MetaEventParsing, DeepCopyable {
    companion object: MetaEventParsingCompanion {
        /** Byte 列から生成 */
        override fun <SSType: SequencerSpecific> parse(smfBytes: List<UByte>
        ): ParseResult<MetaEvent<SSType>> {
            val prefix = EndOfTrack.prefix

            if (smfBytes.take(prefix.size) != prefix) {
                // Any mismatch, including input shorter than three bytes, fails with length 0.
                return ParseResult.Failure.from(ParseFailed.length(0L))
            }

            // Consumes exactly the three prefix bytes; nothing after them is examined.
            return ParseResult.Success.from(
                ParseSucceeded.from(3L, MetaEvent.endOfTrack()))
        }

        /** Byte 表現値接頭辞 */
        private val prefix = listOf(
            0xffu.toUByte(),
            0x2fu.toUByte(),
            0x00u.toUByte())
    }

    // region Parsing

    /** Byte 列表現値 */
    override val smfBytes: List<UByte> get() =
        EndOfTrack.prefix

    // endregion

    // region DeepCopyable

    /** ディープコピー */
    override fun deepCopy(): EndOfTrack = this.copy()

    // endregion
}
