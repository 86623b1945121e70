package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableMutableList
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

/**
 * The leading 0xF0 is kept inside data. The byte form is F0, then a variable-length count, then
 * the bytes after F0.
 */
data class F0SysExEvent private constructor(
    private var _data: DeepCopyableMutableList<UByte> // event data including the leading F0
) : Parsing, DeepCopyable {

    var data: DeepCopyableMutableList<UByte>
        get() = _data
        set(value) {
            // The check runs before assignment, so a rejected value leaves the old data in place.
            checkFirstByteIsF0(value)
            _data = value.deepCopy()
        }

    init {
        // With the private constructor, this means every instance holds either empty data or data
        // starting with 0xF0.
        checkFirstByteIsF0(data)
    }

    companion object : ParsingCompanion<F0SysExEvent> {
        private val prefix: List<UByte> = listOf(0xF0u)

        /**
         * Checks that the first byte of [smfBytes] is `0xF0`.
         *
         * @param smfBytes Bytes to be checked.
         * @throws AssertionError When the first byte of [smfBytes] is not `0xF0`.
         */
        private fun checkFirstByteIsF0(smfBytes: List<UByte>) {
            // INFO: Allow empty data and it will be also handled as valid event.
            if (smfBytes.firstOrNull()?.let { it != 0xF0u.toUByte() } == true) {
                throw AssertionError("first byte must be F0")
            }
        }

        fun from(data: List<UByte>): F0SysExEvent {
            return F0SysExEvent(
                _data = data.toDeepCopyableMutableList()
            )
        }

        /**
         * Takes bytes as they follow the length field; for example, [0x7E, 0xF7] becomes [0xF0,
         * 0x7E, 0xF7].
         */
        fun fromDataWithoutFirstF0(dataWithoutFirstF0: List<UByte>): F0SysExEvent {
            return from(
                data = listOf(0xF0u.toUByte()) + dataWithoutFirstF0
            )
        }

        override fun parse(smfBytes: List<UByte>): ParseResult<F0SysExEvent> {
            // Input not starting with 0xF0 fails with length 0.
            if (smfBytes.take(prefix.size) != prefix) {
                return ParseResult.Failure.from( ParseFailed.length(0))
            }

            val afterSysEx = smfBytes.drop(prefix.size)
            val length = VLong.parse(afterSysEx)
            when (length) {
                is ParseResult.Failure -> return ParseResult.Failure.from( ParseFailed.length(prefix.size + length.rawValue.length)
                )
                is ParseResult.Success -> {
                    val afterLength: List<UByte> = afterSysEx.drop(length.rawValue.length.toInt())
                    val expectedLength = length.rawValue.component.value
                    val dataWithoutFirstF0: List<UByte> = afterLength.take(expectedLength.toInt())
                    // Fails when fewer bytes than the declared length remain.
                    if (dataWithoutFirstF0.size.toLong() != expectedLength) {
                        return ParseResult.Failure.from(
                            ParseFailed.length(smfBytes.size.toLong())
                        )
                    }

                    // The consumed count is the prefix, the length field and the data; F0 05
                    // followed by five bytes gives 1 + 1 + 5 = 7.
                    return ParseResult.Success.from(
                        ParseSucceeded.from(
                            length = prefix.size + length.rawValue.length + dataWithoutFirstF0.size,
                            component = fromDataWithoutFirstF0(dataWithoutFirstF0 = dataWithoutFirstF0),
                        )
                    )
                }
            }
        }
    }

    override fun deepCopy(): F0SysExEvent = F0SysExEvent(_data = data.deepCopy())

    override val smfBytes: List<UByte>
        get() {
            // INFO: Real data length is written in smfBytes and the first `0xF0` in data is ignored.
            val realData = data.drop(1)
            // Empty data still writes F0 and a length of 0. For example, [F0, 7E, F7] is written
            // as F0 02 7E F7.
            return prefix + VLong(realData.size.toLong()).smfBytes + realData
        }
}
