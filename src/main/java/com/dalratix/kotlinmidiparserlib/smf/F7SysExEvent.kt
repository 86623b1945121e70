/*
 * Holds the payload of an F7 system-exclusive event and converts it to and from the SMF layout:
 * the 0xF7 byte, a variable-length count, then that many data bytes. parse checks the prefix,
 * reads the count with VLong.parse and takes exactly that many following bytes, storing them
 * without the prefix. smfBytes writes the same layout and recomputes the count from data, so the
 * stored list needs no leading status byte.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

data class F7SysExEvent private constructor(
    private var _data: DeepCopyableMutableList<UByte> // event data without the F7 prefix
) : Parsing, DeepCopyable {

    var data: DeepCopyableMutableList<UByte>
        get() = _data
        set(value) {
            _data = value.deepCopy()
        }

    override fun deepCopy(): F7SysExEvent = F7SysExEvent(_data = data.deepCopy())

    /**
     * The count always comes from data.size, so three data bytes are written as 0xF7, the encoded
     * count 3, then the three bytes.
     */
    override val smfBytes: List<UByte>
        get() = prefix + VLong(data.size.toLong()).smfBytes + data

    companion object: ParsingCompanion<F7SysExEvent> {
        private val prefix: List<UByte> = listOf(0xF7u)

        fun from(data: List<UByte>): F7SysExEvent = F7SysExEvent(data.toDeepCopyableMutableList())

        override fun parse(smfBytes: List<UByte>): ParseResult<F7SysExEvent> {
            // A failure here reports length 0, meaning nothing was consumed.
            if (smfBytes.take(prefix.size) != prefix) {
                // INFO: "SysEx event should have a head byte as 0xF7."
                return ParseResult.Failure.from(ParseFailed.length(0))
            }

            val afterSysEx: List<UByte> = smfBytes.drop(prefix.size)
            val length = VLong.parse(afterSysEx)
            when (length) {
                is ParseResult.Failure -> return ParseResult.Failure.from(ParseFailed.length(prefix.size + length.rawValue.length))
                is ParseResult.Success -> {
                    val afterLength: List<UByte> = afterSysEx.drop(length.rawValue.length.toInt())
                    val expectedLength = length.rawValue.component.value
                    val data: List<UByte> = afterLength.take(expectedLength.toInt())
                    // Fails when fewer bytes than the declared length remain.
                    if (data.size.toLong() != expectedLength) {
                        // A truncated payload reports the whole input size as the failed length.
                        return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
                    }

                    // Consumed length is prefix + count field + data, for example 1 + 1 + 3 = 5
                    // for a three-byte payload with a one-byte count; any later bytes are left
                    // unread.
                    return ParseResult.Success.from(ParseSucceeded.from(
                        length = prefix.size + length.rawValue.length + data.size,
                        component = from(data = data)
                    ))
                }
            }
        }
    }

}
