package app.converter

import app.rx.function.i_2
import app.settings7.Hardness
import kotlin.ULong

object ULongToHardness : i_2<ULong, Hardness> {

    override fun apply(value: ULong): Hardness {

        // A null from fromRawValue makes the !! throw NullPointerException.
        return Hardness.findByCode(value.toLong())!!

    }

}
