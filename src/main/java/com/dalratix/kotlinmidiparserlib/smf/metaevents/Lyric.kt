/*
 * Reads and writes a lyric meta event, laid out as the bytes FF 05, a variable-length count, then
 * that many data bytes. `parse` checks the prefix, decodes the count with `VLong.parse` and slices
 * out the data. It reports how many bytes the event used. `smfBytes` builds the same layout again
 * from `data`. The setter and `deepCopy` copy the list, so two events never share one list.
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

data class Lyric private constructor(private var _data: DeepCopyableMutableList<UByte>): MetaEventParsing, DeepCopyable {
    var data: DeepCopyableMutableList<UByte>
        get() = _data
        set(value) {
            // Store a deep copy, so later changes to the caller's list do not reach this event.
            _data = value.deepCopy()
        }

    override fun deepCopy(): Lyric {
        return Lyric(_data.deepCopy())
    }

    companion object : MetaEventParsingCompanion {
        fun from(data: List<UByte>): Lyric = Lyric(data.toDeepCopyableMutableList())

        private val prefix = listOf(0xFF.toUByte(), 0x05.toUByte())

        override fun <SSType : SequencerSpecific> parse(smfBytes: List<UByte>): ParseResult<MetaEvent<SSType>> {
            // Give up if prefix doesn't match
            if (smfBytes.take(prefix.size) != prefix) return ParseResult.Failure.from(ParseFailed.length(0))

            val stream = smfBytes.drop(prefix.size)
            val vLongResult = VLong.parse(stream)
            when(vLongResult) {
                is ParseResult.Success -> {
                    val vLongData = vLongResult.rawValue
                    val dataLength = vLongData.component.value
                    // Skip the bytes of the count field, then take the declared number of bytes;
                    // for input FF 05 03 61 62 63 the count is 3 and the data is 61 62 63.
                    val data = stream.drop(vLongData.length.toInt()).take(dataLength.toInt())
                    // `take` returns fewer bytes when the input ends early, so a short result
                    // means the event is cut off.
                    if (data.size.toLong() < dataLength) return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
                    // The bytes used are prefix plus count field plus data: 2 + 1 + 3 = 6 in the
                    // example above.
                    return ParseResult.Success.from(ParseSucceeded.from(prefix.size + vLongData.length + dataLength, MetaEvent.lyric(data)))
                }

                is ParseResult.Failure -> return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
            }
        }
    }

    override val smfBytes: List<UByte>
        get() {
            // The count is written from the current data size, so it always matches the bytes that
            // follow.
            return  prefix + VLong(data.size.toLong()).smfBytes + data
        }
}
