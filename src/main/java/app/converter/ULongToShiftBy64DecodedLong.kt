package app.converter

import app.codec.ShiftBy64Decoder
import app.rx.function.i_2
import kotlin.ULong

object ULongToShiftBy64DecodedLong : i_2<ULong, Long> {

    /**
     * Stateless; every value goes to ShiftBy64Decoder.decode unchecked, with no guard here.
     */
    override fun apply(value: ULong): Long {

        return ShiftBy64Decoder.decode(value)

    }

}
