package app.converter

import app.codec.FlagCodec
import app.rx.function.ThrowingFunction

/**
 * ULong の値を [FlagCodec] で Boolean に変換する関数部品
 * **/
object IdToBooleanConverter : ThrowingFunction<ULong, Boolean> {
    /**
     * toLong() keeps the bit pattern, so values above Long.MAX_VALUE reach decode negative.
     */
    override fun apply(t: ULong): Boolean = FlagCodec.isFlagSet(t.toLong())
}
