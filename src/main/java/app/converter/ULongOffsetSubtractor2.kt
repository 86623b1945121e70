/*
 * Subtracts the fixed offset from the raw value; for example, offset 1 maps 5 to 4.
 */
package app.converter

import io.reactivex.functions.Function
import kotlin.ULong

class ULongOffsetSubtractor2(private val offset: Int) : Function<ULong, Long> {

    override fun apply(value: ULong): Long {

        return value.toLong() - offset

    }

}
