package app.converter

import app.rx.function.i_2
import app.settings7.TouchCurveMode
import kotlin.ULong

/**
 * Any raw value fromRawValue maps to null throws NullPointerException via !!.
 */
object ULongToTouchCurveMode : i_2<ULong, TouchCurveMode> {

    override fun apply(value: ULong): TouchCurveMode {

        return TouchCurveMode.fromCode(value.toLong())!!

    }

}
