/*
 * Tries a fixed list of meta-event parsers on one byte list and returns the first success, or a
 * zero-length failure when none succeeds. The sequencer-specific entry is a bound method on this
 * instance. It checks the FF 7F prefix, hands the bytes to the injected companion and rewraps its
 * result as a MetaEvent. Every parser in the list runs on each call, even after one has already
 * succeeded.
 */
package com.dalratix.kotlinmidiparserlib.smf.metaevents

import com.dalratix.kotlinmidiparserlib.smf.ParseFailed
import com.dalratix.kotlinmidiparserlib.smf.ParseResult
import com.dalratix.kotlinmidiparserlib.smf.ParseSucceeded
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/**
 * MetaEvent型のパースクラス
 */
data class MetaEventParser<SST : SequencerSpecific>
(private val SSTypeCompanion: SequencerSpecificCompanion<SST>) : DeepCopyable {
    /**
     * Order decides the winner when several parsers succeed, because parse keeps the first
     * success.
     */
    private val parsers: List<(List<UByte>) -> ParseResult<MetaEvent<SST>>> = listOf(
        SequenceNumber.Companion::parse,
        TextEvent.Companion::parse,
        Lyric.Companion::parse,
        CuePoint.Companion::parse,
        MIDIChannelPrefix.Companion::parse,
        EndOfTrack.Companion::parse,
        SetTempo.Companion::parse,
        TimeSignature.Companion::parse,
        this::sequencerSpecificEventParseFunc,
        UnknownMetaEvent.Companion::parse
    )

    /**
     * copy() runs the constructor again, so the new instance rebuilds parsers with its own bound
     * sequencer-specific function while sharing the same companion.
     */
    override fun deepCopy(): MetaEventParser<SST> {
        return this.copy()
    }

    /**
     * シーケンサ依存イベントパース関数
     */
    internal fun sequencerSpecificEventParseFunc(smfBytes: List<UByte>):
        ParseResult<MetaEvent<SST>> {
        if (smfBytes.take(2) !=
            listOf(0xFFu.toUByte(), 0x7Fu.toUByte())) return ParseResult.Failure.from(ParseFailed.length(0))
        return SSTypeCompanion.parse(smfBytes).let { result ->
            when (result) {
                is ParseResult.Failure -> ParseResult.Failure.from(result.rawValue)
                is ParseResult.Success -> {
                    val consumed = result.rawValue.length
                    val value = result.rawValue.component
                    ParseResult.Success.from(ParseSucceeded.from(consumed,
                        MetaEvent.SequencerSpecific.from(value as SST)))
                }
            }
        }
    }

    /**
     * パース関数
     * @param smfBytes byte列
     * @return ParseResult<MetaEvent<SST>>
     */
    fun parse(smfBytes: List<UByte>):
        ParseResult<MetaEvent<SST>> {
        // 全パーサを実行し、最初に成功した結果を採用する
        return parsers.mapNotNull {
            it(smfBytes).takeIf { res -> res.isSuccess }
        }.firstOrNull() ?: ParseResult.Failure.from(ParseFailed.length(0))
    }
}
