/*
 * Converts the raw value to Long and returns the result of ShiftRangeCodec.unshiftByRange on it.
 */
package app.converter

import app.codec.ShiftRangeCodec
import io.reactivex.functions.Function
import kotlin.ULong

object ULongToDecodedRangeLong : Function<ULong, Long> {

    override fun apply(value: ULong): Long {

        return ShiftRangeCodec.unshiftByRange(value.toLong())

    }

}
