package app.converter

import app.rx.function.i_2
import kotlin.ULong

class ULongOffsetSubtractor(private val offset: Int) : i_2<ULong, Long> {

    override fun apply(value: ULong): Long {

        // Inputs below offset go negative, e.g. 3 with offset 5 gives -2.
        return value.toLong() - offset

    }

}
