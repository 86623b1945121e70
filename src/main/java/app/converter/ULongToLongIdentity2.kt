package app.converter

import app.rx.function.i_2
import kotlin.ULong

object ULongToLongIdentity2 : i_2<ULong, Long> {

    /**
     * Values above Long.MAX_VALUE wrap negative, e.g. ULong.MAX_VALUE gives -1.
     */
    override fun apply(value: ULong): Long {

        return value.toLong()

    }

}
