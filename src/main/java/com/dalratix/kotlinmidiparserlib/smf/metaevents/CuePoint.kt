/*
 * Converts the cue point meta event to and from its file form: the prefix FF 07, a variable-length
 * byte count, then that many data bytes. parse checks the prefix, reads the count with
 * VLong.parse, takes the body and wraps it through MetaEvent.cuePoint. smfBytes writes the same
 * layout from data, using the list's current size as the count. As in UnknownChunk, the setter and
 * deepCopy copy the list while the getter returns it directly.
 */
package com.dalratix.kotlinmidiparserlib.smf.metaevents

import com.dalratix.kotlinmidiparserlib.smf.MetaEventParsing
import com.dalratix.kotlinmidiparserlib.smf.MetaEventParsingCompanion
import com.dalratix.kotlinmidiparserlib.smf.ParseFailed
import com.dalratix.kotlinmidiparserlib.smf.ParseResult
import com.dalratix.kotlinmidiparserlib.smf.ParseSucceeded
import com.dalratix.kotlinmidiparserlib.smf.VLong
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

/** キューポイント */
data class CuePoint private constructor(private var _data: DeepCopyableMutableList<UByte>)
    : MetaEventParsing, DeepCopyable {
    /** データ */
    var data: DeepCopyableMutableList<UByte>
        get() = this._data
        set(newValue) { this._data = newValue.deepCopy() }

    companion object: MetaEventParsingCompanion {
        /** 生成 (リストからのディープコピー) */
        fun from(data: List<UByte>
        ): CuePoint = CuePoint(data.toDeepCopyableMutableList())

        /** Byte 列から生成 */
        override fun <SSType: SequencerSpecific> parse(smfBytes: List<UByte>
        ): ParseResult<MetaEvent<SSType>> {
            val prefix = CuePoint.prefix

            // A prefix mismatch, including input shorter than two bytes, fails with length 0; the
            // later failures report the whole input size instead.
            if (smfBytes.take(prefix.size) != prefix) {
                return ParseResult.Failure.from(ParseFailed.length(0L))
            }
            val smfBytes1 = smfBytes.drop(prefix.size)

            val len = VLong.parse(smfBytes1)
            if (len !is ParseResult.Success) {
                // The count field never ended within the input.
                return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
            }

            // Skips the count field using the byte count that VLong reported.
            val smfBytes2 = smfBytes1.drop(len.rawValue.length.toInt())
            val smfBytes3 = smfBytes2.take(len.rawValue.component.value.toInt())
            // take returns fewer bytes when the input runs short, which this check catches; e.g. a
            // count of 5 with only 3 bytes left fails.
            if (smfBytes3.size < len.rawValue.component.value) {
                return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
            }

            // Consumed bytes are prefix plus count field plus body; e.g. FF 07 03 41 42 43
            // consumes 2 + 1 + 3 = 6, and any bytes after that are left untouched.
            return ParseResult.Success.from(
                ParseSucceeded.from(
                    prefix.size + len.rawValue.length + len.rawValue.component.value,
                    MetaEvent.cuePoint(smfBytes3.toList())))
        }

        /** Byte 表現値接頭辞 */
        private val prefix = listOf(
            0xffu.toUByte(),
            0x07u.toUByte())
    }

    // region Parsing

    /** Byte 列表現値 */
    override val smfBytes: List<UByte> get() =
        CuePoint.prefix +
            VLong(this.data.size.toLong()).smfBytes +
            this.data

    // endregion

    // region DeepCopyable

    /** ディープコピー */
    override fun deepCopy(): CuePoint = CuePoint(this.data.deepCopy())

    // endregion
}
