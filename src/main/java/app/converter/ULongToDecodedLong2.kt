/*
 * Converts the raw value to Long and returns the result of ShiftRangeCodec.unshift on it.
 */
package app.converter

import app.codec.ShiftRangeCodec
import io.reactivex.functions.Function
import kotlin.ULong

object ULongToDecodedLong2 : Function<ULong, Long> {

    override fun apply(value: ULong): Long {

        return ShiftRangeCodec.unshift(value.toLong())

    }

}
