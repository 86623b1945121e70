/*
 * Converts a raw ULong code to BellVoice through its fromValue lookup.
 */
package app.converter

import app.rx.function.ThrowingFunction
import app.settings7.BellVoice

/**
 * ULong の値を [BellVoice] に変換する関数部品
 * **/
object IdToBellVoiceConverter : ThrowingFunction<ULong, BellVoice> {
    /**
     * An unmatched code makes `!!` throw NullPointerException.
     */
    override fun apply(t: ULong): BellVoice = BellVoice.fromValue(t.toLong())!!
}
