package app.converter

import app.rx.function.i_2
import kotlin.ULong

object ULongToLongIdentity8 : i_2<ULong, Long> {

    override fun apply(value: ULong): Long {

        // Values above Long.MAX_VALUE wrap to negative numbers after toLong.
        return value.toLong()

    }

}
