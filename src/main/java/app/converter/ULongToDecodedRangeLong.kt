package app.converter

import app.codec.ShiftRangeCodec
import app.rx.function.i_2
import kotlin.ULong

object ULongToDecodedRangeLong : i_2<ULong, Long> {

    override fun apply(value: ULong): Long {

        // Uses decodeRange rather than decode; the input is not checked first.
        return ShiftRangeCodec.decodeRange(value)

    }

}
