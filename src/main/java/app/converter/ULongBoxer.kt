/*
 * Reinterprets ULong bits as Long, so ULong.MAX_VALUE becomes -1.
 */
package app.converter

import app.rx.function.ThrowingFunction

/**
 * ULong型をLong型に変換する
 * **/
object ULongBoxer : ThrowingFunction<ULong, Long> {
    override fun apply(event: ULong): Long = event.toLong()
}
