package app.converter

import app.rx.function.ThrowingFunction

/**
 * ULong の値を 1/100 した Float に変換する関数部品
 * **/
object IdToFloatConverter : ThrowingFunction<ULong, Float> {
    /**
     * Scales by 1/100 in Float, e.g. 250 gives 2.5f.
     */
    override fun apply(t: ULong): Float = t.toDouble().toFloat() / 100
}
