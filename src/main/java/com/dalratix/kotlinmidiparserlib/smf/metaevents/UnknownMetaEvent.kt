/*
 * Holds the raw bytes of a meta event that has no dedicated class, and reads such an event from
 * the front of a Standard MIDI File byte list. parseBody checks for the 0xFF lead byte, reads the
 * variable-length body length that follows the type byte through VLong.parse, and returns the
 * event's exact byte span. parse wraps that span in an UnknownMetaEvent inside MetaEvent.Unknown.
 * The smfBytes setter and deepCopy store the result of deepCopy() rather than the list they were
 * given.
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

data class UnknownMetaEvent private constructor (
    private var _smfBytes: DeepCopyableMutableList<UByte>,
    ): MetaEventParsing,
    DeepCopyable {
    override var smfBytes: DeepCopyableMutableList<UByte>
        get() = this._smfBytes
        set(smfBytes) {
            this._smfBytes = smfBytes.deepCopy()
        }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    companion object: MetaEventParsingCompanion {
        fun from(smfBytes: List<UByte>): UnknownMetaEvent =
            UnknownMetaEvent(
                smfBytes.toDeepCopyableMutableList()
            )

        fun parseBody(smfBytes: List<UByte>): ParseResult<List<UByte>> {
            // The event needs at least the 0xFF byte, a type byte and one length byte. Shorter
            // input, or input with another lead byte, falls through to a failure with length 0.
            if (smfBytes.size >= 3 && smfBytes.first() == 0xFFu.toUByte()) {
                // 0xFF and the type byte are followed by the variable-length body length
                val lengthResult = VLong.parse(smfBytes.drop(2))
                if (lengthResult is ParseResult.Success) {
                    val succeeded = lengthResult.rawValue
                    // The total is the 0xFF byte and the type byte, then the length field, then
                    // the body. For FF 7F 03 a b c, a one-byte length field holding 3 gives 2 + 1
                    // + 3 = 6 bytes, and only those 6 are taken.
                    val totalLength = 2L + succeeded.length + succeeded.component.value
                    // A declared body longer than the bytes at hand fails, and the failure reports
                    // how many bytes were available.
                    if (smfBytes.size.toLong() < totalLength) {
                        return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
                    }
                    return ParseResult.Success.from(ParseSucceeded.from(
                        2L + succeeded.length + succeeded.component.value,
                        smfBytes.take(totalLength.toInt())
                    ))
                }
                return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
            }
            return ParseResult.Failure.from(ParseFailed.length(0L))
        }

        override fun <SSType: SequencerSpecific> parse(smfBytes: List<UByte>): ParseResult<MetaEvent<SSType>> {
            // Only the length is kept from a failure. On success, the event's byte count is
            // returned together with the wrapped event.
            val result = parseBody(smfBytes)
            return when (result) {
                is ParseResult.Failure ->
                    ParseResult.Failure.from(ParseFailed.length(result.rawValue.length))

                is ParseResult.Success ->
                    ParseResult.Success.from(ParseSucceeded.from(
                        length = result.rawValue.length,
                        MetaEvent.Unknown.from(
                            UnknownMetaEvent.from(
                                smfBytes = result.rawValue.component
                            )
                        )
                    ))
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    override fun deepCopy(): UnknownMetaEvent =
        UnknownMetaEvent(
            this.smfBytes.deepCopy(),
        )
}
