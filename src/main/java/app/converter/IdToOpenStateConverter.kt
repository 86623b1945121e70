/*
 * Converts a raw ULong code to OpenState through its fromValue lookup.
 */
package app.converter

import app.rx.function.ThrowingFunction
import app.settings7.OpenState

/**
 * ULong の値を [OpenState] に変換する関数部品
 * **/
object IdToOpenStateConverter : ThrowingFunction<ULong, OpenState> {
    /**
     * An unknown code makes `!!` throw NullPointerException.
     */
    override fun apply(t: ULong): OpenState = OpenState.fromValue(t.toLong())!!
}
