package app.converter

import app.rx.function.i_2
import kotlin.ULong

object ULongToLongIdentity3 : i_2<ULong, Long> {

    override fun apply(value: ULong): Long {

        // ULong.MAX_VALUE becomes -1; anything above Long.MAX_VALUE turns negative.
        return value.toLong()

    }

}
