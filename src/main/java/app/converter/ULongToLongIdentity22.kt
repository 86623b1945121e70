package app.converter

import app.rx.function.i_2
import kotlin.ULong

object ULongToLongIdentity22 : i_2<ULong, Long> {

    /**
     * Bits are reinterpreted, so values above Long.MAX_VALUE come out negative.
     */
    override fun apply(value: ULong): Long {

        return value.toLong()

    }

}
