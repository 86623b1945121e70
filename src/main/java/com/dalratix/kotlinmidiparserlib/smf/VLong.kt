/*
 * Reads and writes the variable-length quantity of Standard MIDI Files, with seven value bits per
 * byte and the high bit set on every byte but the last. parse reads bytes from the front of a list
 * until it meets a byte whose high bit is clear, and reports the value with the number of bytes it
 * used. smfBytes rebuilds that encoding from value, so parsing smfBytes of a non-negative value
 * gives the value back.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

/** Byte 列可変長表現 (Byte 列で長さなどを表現するための Long 値) */
data class VLong(val value: Long)
    : Parsing, DeepCopyable {
    companion object: ParsingCompanion<VLong> {
        /** Byte 列から生成 */
        override fun parse(
            smfBytes: List<UByte>
        ): ParseResult<VLong> {
            if (smfBytes.isEmpty()) {
                // An empty list fails with length 0.
                return ParseResult.Failure.from(ParseFailed.length(0L))
            }

            var value = 0L
            var isAddressCompleted = false
            var consumedBytesCount = 0L

            for (byte in smfBytes) {
                // Shifts the earlier bits up by seven and adds the low seven bits of this byte;
                // e.g. 0x81 0x00 gives 1 shl 7 or 0 = 128. No byte count is enforced, so with more
                // than nine bytes the top bits shift out of the Long.
                value = value shl 7 or (byte and 0x7fu.toUByte()).toLong()
                consumedBytesCount++

                // 最上位ビットが 0 なら最終バイト
                if (byte and 0x7fu.toUByte().inv() == 0u.toUByte()) {
                    isAddressCompleted = true
                    break
                }
            }

            // No byte in the list ended the quantity, so the failure reports the full list size.
            if (! isAddressCompleted) {
                return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
            }

            // consumedBytesCount tells the caller exactly how many bytes to drop to reach the data
            // after the quantity.
            return ParseResult.Success.from(
                ParseSucceeded.from(consumedBytesCount, VLong(value)))
        }
    }

    // region Parsing

    /** Byte 表現値 */
    override val smfBytes: List<UByte> get() {
        var result = mutableListOf<UByte>()
        var left = true
        var value = this.value

        // do-while ensures a value of 0 still yields the single byte 0x00.
        do {
            var byte: UByte = value.and(0x7fL).toUByte()
            // Groups are produced least significant first, so the first group becomes the last
            // byte and alone keeps the high bit clear; every later group gets 0x80.
            if (!left) {
                byte = byte or 0x80u.toUByte()
            }

            result.add(byte)
            value = value shr 7
            left = false
        } while (value != 0L)

        // Example: 200 gives groups 0x48 then 0x81, reversed to 0x81 0x48.
        return result.reversed()
    }

    // endregion

    // region DeepCopyable

    /** ディープコピー */
    override fun deepCopy(): VLong = this.copy()

    // endregion
}
