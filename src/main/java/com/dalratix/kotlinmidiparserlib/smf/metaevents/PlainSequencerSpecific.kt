/*
 * Holds the payload of an FF 7F sequencer-specific meta event as raw bytes and converts it to and
 * from SMF bytes. The companion's parse checks the prefix, reads the size with VLong and then
 * takes that many bytes. smfBytes writes prefix, size and payload back in the same order. The
 * setter and deepCopy store deep copies, while the getter returns the stored list itself.
 */
package com.dalratix.kotlinmidiparserlib.smf.metaevents

import com.dalratix.kotlinmidiparserlib.smf.ParseFailed
import com.dalratix.kotlinmidiparserlib.smf.ParseResult
import com.dalratix.kotlinmidiparserlib.smf.ParseSucceeded
import com.dalratix.kotlinmidiparserlib.smf.VLong
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

/**
 * データをそのまま保持する変換しないシーケンサ依存イベント
 */
data class PlainSequencerSpecific private constructor(private var _data:
                                                         DeepCopyableMutableList<UByte>) :
    SequencerSpecific,
    DeepCopyable {
    var data: DeepCopyableMutableList<UByte>
        get() = this._data
        set(value) { this._data = value.deepCopy() }

    override val smfBytes: List<UByte> get() {
        return prefix + VLong(data.size.toLong()).smfBytes + data
    }

    override fun deepCopy(): PlainSequencerSpecific {
        return PlainSequencerSpecific(this._data.deepCopy())
    }

    companion object : SequencerSpecificCompanion<PlainSequencerSpecific> {
        private val prefix = listOf(0xFFu.toUByte(), 0x7Fu.toUByte())

        /**
         * バイト列から変換
         * @param data データ
         * @return PlainSequencerSpecific
         */
        fun from(data: List<UByte>): PlainSequencerSpecific {
            return PlainSequencerSpecific(data.toDeepCopyableMutableList())
        }

        /**
         * パース関数
         * @param smfBytes byte列
         * @return ParseResult<PlainSequencerSpecific>
         */
        override fun parse(smfBytes: List<UByte>):
            ParseResult<PlainSequencerSpecific> {
            // A prefix mismatch reports zero consumed bytes, while the later failures report the
            // whole input length.
            if (smfBytes.take(prefix.size) != prefix) return ParseResult.Failure
                .from(ParseFailed.length(0))
            val dropped = smfBytes.drop(prefix.size)
            return VLong.parse(dropped).let {
                when (it) {
                    is ParseResult.Success -> {
                        val rawValue = it.rawValue
                        // Example: for FF 7F 03 A B C D, if VLong reads 03 as one byte of value 3,
                        // dropped2 is A B C D.
                        val dropped2 = dropped.drop(rawValue.length.toInt())
                        val length = rawValue.component.value
                        // A declared size longer than the remaining bytes fails instead of
                        // returning a short payload.
                        if (dropped2.size < length) ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
                        else {
                            val taken = dropped2.take(length.toInt())
                            // In that example taken is A B C, and the result claims 2 + 1 + 3 = 6
                            // consumed bytes; the trailing D is not consumed.
                            ParseResult.Success.from(ParseSucceeded.from(prefix.size + rawValue.length + taken.size,
                                from(taken)))
                        }
                    }
                    else -> ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
                }
            }
        }
    }
}
