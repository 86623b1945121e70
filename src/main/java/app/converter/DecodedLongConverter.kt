package app.converter

import app.codec.ShiftBy64Decoder
import app.rx.function.ThrowingFunction

/**
 * ULong の値を [ShiftBy64Decoder] で Long に復号する関数部品
 * **/
object DecodedLongConverter : ThrowingFunction<ULong, Long> {
    /**
     * toLong() keeps the bit pattern, so the decoder sees ULong.MAX_VALUE as -1.
     */
    override fun apply(t: ULong): Long = ShiftBy64Decoder.unshift(t.toLong())
}
