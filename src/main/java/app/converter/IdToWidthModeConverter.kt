/*
 * Converts a raw ULong code to WidthMode through its fromValue lookup.
 */
package app.converter

import app.rx.function.ThrowingFunction
import app.settings7.WidthMode

/**
 * ULong の値を [WidthMode] に変換する関数部品
 * **/
object IdToWidthModeConverter : ThrowingFunction<ULong, WidthMode> {
    /**
     * An unknown code makes `!!` throw NullPointerException.
     */
    override fun apply(t: ULong): WidthMode = WidthMode.fromValue(t.toLong())!!
}
