package app.converter

import app.rx.function.i_2
import kotlin.ULong

object ULongToLongIdentity4 : i_2<ULong, Long> {

    override fun apply(value: ULong): Long {

        // toLong keeps the bits, so inputs over Long.MAX_VALUE read as negative.
        return value.toLong()

    }

}
