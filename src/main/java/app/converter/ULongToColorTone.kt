package app.converter

import app.rx.function.i_2
import app.settings7.ColorTone
import kotlin.ULong

object ULongToColorTone : i_2<ULong, ColorTone> {

    override fun apply(value: ULong): ColorTone {

        // If fromRawValue yields null, the !! throws NullPointerException.
        return ColorTone.fromValue(value.toLong())!!

    }

}
