package app.converter

import app.rx.function.i_2
import app.settings7.BarCount
import kotlin.ULong

/**
 * A null from fromRawValue makes the !! throw NullPointerException here.
 */
object ULongToBarCount : i_2<ULong, BarCount> {

    override fun apply(value: ULong): BarCount {

        return BarCount.fromCode(value.toLong())!!

    }

}
