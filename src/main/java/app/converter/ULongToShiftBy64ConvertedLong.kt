package app.converter

import app.codec.ShiftBy64Converter
import app.rx.function.i_2
import kotlin.ULong

object ULongToShiftBy64ConvertedLong : i_2<ULong, Long> {

    override fun apply(value: ULong): Long {

        // Stateless; the value goes to ShiftBy64Converter.convert unchecked.
        return ShiftBy64Converter.convert(value)

    }

}
