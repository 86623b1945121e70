/*
 * Converts a raw ULong code to ControlChange2 through its fromValue lookup.
 */
package app.converter

import app.rx.function.ThrowingFunction
import app.settings7.ControlChange2

/**
 * ULong の値を [ControlChange2] に変換する関数部品
 * **/
object IdToControlChange2Converter : ThrowingFunction<ULong, ControlChange2> {
    /**
     * `!!` throws NullPointerException when no ControlChange2 entry matches the code.
     */
    override fun apply(t: ULong): ControlChange2 = ControlChange2.fromValue(t.toLong())!!
}
