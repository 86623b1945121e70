/*
 * Converts a raw ULong code to AutoOffTime through its fromValue lookup.
 */
package app.converter

import app.rx.function.ThrowingFunction
import app.settings7.AutoOffTime

/**
 * ULong の値を [AutoOffTime] に変換する関数部品
 * **/
object IdToAutoOffTimeConverter : ThrowingFunction<ULong, AutoOffTime> {
    /**
     * `!!` throws NullPointerException for a code with no match.
     */
    override fun apply(t: ULong): AutoOffTime = AutoOffTime.fromValue(t.toLong())!!
}
