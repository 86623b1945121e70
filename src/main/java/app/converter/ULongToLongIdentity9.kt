package app.converter

import app.rx.function.i_2
import kotlin.ULong

object ULongToLongIdentity9 : i_2<ULong, Long> {

    override fun apply(value: ULong): Long {

        // Bits kept as-is: for example 2^63 comes out as Long.MIN_VALUE.
        return value.toLong()

    }

}
