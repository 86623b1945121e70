/*
 * Converts a raw ULong code to TouchCurveMode through its fromCode lookup.
 */
package app.converter

import app.rx.function.ThrowingFunction
import app.settings7.TouchCurveMode

/**
 * ULong の値を [TouchCurveMode] に変換する関数部品
 * **/
object IdToTouchCurveModeConverter : ThrowingFunction<ULong, TouchCurveMode> {
    /**
     * `!!` throws NullPointerException when no mode matches the code.
     */
    override fun apply(t: ULong): TouchCurveMode = TouchCurveMode.fromCode(t.toLong())!!
}
