package app.converter

import app.rx.function.i_2
import kotlin.ULong

class ULongOffsetSubtractor2(private val offset: Int) : i_2<ULong, Long> {

    override fun apply(value: ULong): Long {

        // Results go negative when the input is below offset, e.g. 1 minus 4 gives -3.
        return value.toLong() - offset

    }

}
