/*
 * Maps the raw value to a ColorTone through fromValue; an unknown value makes the !! throw.
 */
package app.converter

import io.reactivex.functions.Function
import app.settings7.ColorTone
import kotlin.ULong

object ULongToColorTone : Function<ULong, ColorTone> {

    override fun apply(value: ULong): ColorTone {

        return ColorTone.fromValue(value.toLong())!!

    }

}
