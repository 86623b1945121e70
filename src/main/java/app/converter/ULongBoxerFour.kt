/*
 * Reinterprets ULong bits as Long, so ULong.MAX_VALUE becomes -1.
 */
package app.converter

import app.rx.function.ThrowingFunction

/**
 * ULong型をLong型に変換する
 * **/
object ULongBoxerFour : ThrowingFunction<ULong, Long> {
    override fun apply(t: ULong): Long = t.toLong()
}
