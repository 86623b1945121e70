/*
 * Converts the raw value to Long and returns the result of ShiftBy64Decoder.unshift on it.
 */
package app.converter

import app.codec.ShiftBy64Decoder
import io.reactivex.functions.Function
import kotlin.ULong

object ULongToShiftBy64DecodedLong : Function<ULong, Long> {

    override fun apply(value: ULong): Long {

        return ShiftBy64Decoder.unshift(value.toLong())

    }

}
