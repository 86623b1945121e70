/*
 * Holds the raw bytes of a text meta event and encodes them as the FF 01 prefix, a VLong length
 * and then the bytes themselves, while parse reverses that. Instances are created only through the
 * companion's from, which copies the given list, or through parse via MetaEvent.text. The data
 * setter stores a deep copy of what it receives, but the getter returns the held list itself, so
 * edits made through it change this event.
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

/** 一般的に、イベントの名前や種類を示すテキストが記される。 */
data class TextEvent private constructor(
    private var _data: DeepCopyableMutableList<UByte>
): MetaEventParsing, DeepCopyable {

    var data: DeepCopyableMutableList<UByte>
        get() = _data
        set(value) { _data = value.deepCopy() }

    override fun deepCopy(): TextEvent = TextEvent(data.deepCopy())

    /**
     * The length is recomputed from data.size on each call, so it always matches the current
     * bytes.
     */
    override val smfBytes: List<UByte>
        get() = prefix + VLong(data.size.toLong()).smfBytes + data

    companion object: MetaEventParsingCompanion {

        fun from(data: List<UByte>): TextEvent =
            TextEvent(data.toDeepCopyableMutableList())

        private val prefix = listOf<UByte>(0xFFu, 0x01u)

        override fun <SSType: SequencerSpecific> parse(smfBytes: List<UByte>): ParseResult<MetaEvent<SSType>> {

            // 接頭辞が一致してなかった場合は、パース失敗
            if (smfBytes.take(prefix.size) != prefix) {
                return ParseResult.Failure.from(ParseFailed.length(0))
            }

            var smfBytes2 = smfBytes.drop(prefix.size)

            /* イベントデータ */

            val tmpRawResult = VLong.parse(smfBytes2)
            val tmpRawValue = when (tmpRawResult) {
                is ParseResult.Success -> tmpRawResult.rawValue
                is ParseResult.Failure -> return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
            }
            // Skips the bytes the VLong occupied, so the next take starts at the text itself.
            smfBytes2 = smfBytes2.drop(tmpRawValue.length.toInt())

            val size = tmpRawValue.component.value.toInt()
            val srcData = smfBytes2.take(size)
            // データが足りない場合
            if (srcData.size != size) {
                return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
            }

            return ParseResult.Success.from(
                ParseSucceeded.from(
                    prefix.size + tmpRawValue.length + tmpRawValue.component.value,
                    MetaEvent.text(srcData)
                )
            )

        }

    }

}
