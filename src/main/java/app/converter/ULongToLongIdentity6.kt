package app.converter

import app.rx.function.i_2
import kotlin.ULong

object ULongToLongIdentity6 : i_2<ULong, Long> {

    override fun apply(value: ULong): Long {

        // No range check; values above Long.MAX_VALUE come out negative.
        return value.toLong()

    }

}
