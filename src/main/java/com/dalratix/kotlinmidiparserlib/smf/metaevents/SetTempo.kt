/*
 * Holds a tempo as beats per minute and converts it to and from microseconds per quarter note,
 * which is written as three bytes after the FF 51 03 prefix. The bpm field is the only stored
 * state, and microsecondsPerQuarterNote is derived from it on each access, so encoding rounds. The
 * parser's result instead comes from the raw microsecond count, which is passed to
 * MetaEvent.setTempo.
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
import kotlin.math.roundToLong

data class SetTempo(
    var bpm: Double = 120.0
): MetaEventParsing, DeepCopyable {

    override fun deepCopy(): SetTempo = copy()

    /**
     * Example: bpm 120 gives 1_000_000 / 2 = 500000, and setting 500000 gives 1_000_000 / 500000 *
     * 60 = 120.0 bpm. The getter rounds to the nearest microsecond.
     */
    var microsecondsPerQuarterNote: Long
        get() = (1_000_000 / (bpm / 60)).roundToLong()
        set(value) { bpm = 1_000_000 / value.toDouble() * 60 }

    override val smfBytes: List<UByte>
        get() = prefix + microsecondsPerQuarterNote.toBytes(3)

    companion object: MetaEventParsingCompanion {

        private val prefix = listOf<UByte>(0xFFu, 0x51u, 0x03u)

        // Builds an instance with the default 120 bpm, then overwrites bpm through the microsecond
        // setter.
        fun fromMicrosecondsPerQuarterNote(microsecondsPerQuarterNote: Long): SetTempo {
            val tempo = SetTempo()
            tempo.microsecondsPerQuarterNote = microsecondsPerQuarterNote
            return tempo
        }

        override fun <SSType: SequencerSpecific> parse(smfBytes: List<UByte>): ParseResult<MetaEvent<SSType>> {
            // 接頭辞が一致してなかった場合は、パース失敗
            if (smfBytes.take(prefix.size) != prefix) {
                return ParseResult.Failure.from(ParseFailed.length(0))
            }

            val smfBytes2 = smfBytes.drop(prefix.size)

            val srcValue = Long.fromBytes(smfBytes2, 3)
                ?: return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))

            return ParseResult.Success.from(
                ParseSucceeded.from(
                    (prefix.size + 3).toLong(),
                    MetaEvent.setTempo(srcValue)
                )
            )
        }

    }

}
