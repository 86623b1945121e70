package app.converter

import app.rx.function.i_2
import kotlin.ULong

object ULongToLongIdentity10 : i_2<ULong, Long> {

    override fun apply(value: ULong): Long {

        // Inputs above Long.MAX_VALUE wrap negative, e.g. ULong.MAX_VALUE gives -1.
        return value.toLong()

    }

}
