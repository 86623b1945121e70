/*
 * Converts the raw value to Long and returns the result of ShiftBy64Converter.unshift on it.
 */
package app.converter

import app.codec.ShiftBy64Converter
import io.reactivex.functions.Function
import kotlin.ULong

object ULongToShiftBy64ConvertedLong : Function<ULong, Long> {

    override fun apply(value: ULong): Long {

        return ShiftBy64Converter.unshift(value.toLong())

    }

}
