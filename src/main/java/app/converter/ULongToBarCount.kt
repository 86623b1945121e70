/*
 * Maps the raw value to a BarCount through fromCode; an unknown code makes the !! throw.
 */
package app.converter

import io.reactivex.functions.Function
import app.settings7.BarCount
import kotlin.ULong

object ULongToBarCount : Function<ULong, BarCount> {

    override fun apply(value: ULong): BarCount {

        return BarCount.fromCode(value.toLong())!!

    }

}
