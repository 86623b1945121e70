package app.converter

import app.rx.function.i_2
import kotlin.ULong

object ULongToLongIdentity5 : i_2<ULong, Long> {

    override fun apply(value: ULong): Long {

        // Large inputs wrap: 2^63 becomes Long.MIN_VALUE after toLong.
        return value.toLong()

    }

}
