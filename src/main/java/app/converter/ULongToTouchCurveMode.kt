/*
 * Maps the raw value to a TouchCurveMode through fromCode; an unknown code makes the !! throw.
 */
package app.converter

import io.reactivex.functions.Function
import app.settings7.TouchCurveMode
import kotlin.ULong

object ULongToTouchCurveMode : Function<ULong, TouchCurveMode> {

    override fun apply(value: ULong): TouchCurveMode {

        return TouchCurveMode.fromCode(value.toLong())!!

    }

}
