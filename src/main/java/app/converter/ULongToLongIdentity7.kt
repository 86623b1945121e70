package app.converter

import app.rx.function.i_2
import kotlin.ULong

object ULongToLongIdentity7 : i_2<ULong, Long> {

    override fun apply(value: ULong): Long {

        // toLong reinterprets the bits, so ULong.MAX_VALUE yields -1.
        return value.toLong()

    }

}
