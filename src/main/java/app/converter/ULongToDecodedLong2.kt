package app.converter

import app.codec.ShiftRangeCodec
import app.rx.function.i_2
import kotlin.ULong

object ULongToDecodedLong2 : i_2<ULong, Long> {

    override fun apply(value: ULong): Long {

        // Stateless; input goes to ShiftRangeCodec.decode with no check of its own.
        return ShiftRangeCodec.decode(value)

    }

}
