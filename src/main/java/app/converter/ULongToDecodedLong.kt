package app.converter

import app.codec.ShiftRangeCodec
import app.rx.function.i_2
import kotlin.ULong

object ULongToDecodedLong : i_2<ULong, Long> {

    /**
     * The raw value reaches ShiftRangeCodec.decode with no range check first.
     */
    override fun apply(value: ULong): Long {

        return ShiftRangeCodec.decode(value)

    }

}
