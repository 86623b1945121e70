/*
 * Maps the raw value to a ScreenState through fromValue; an unknown value makes the !! throw.
 */
package app.converter

import io.reactivex.functions.Function
import app.settings7.ScreenState
import kotlin.ULong

object ULongToScreenState : Function<ULong, ScreenState> {

    override fun apply(value: ULong): ScreenState {

        return ScreenState.fromValue(value.toLong())!!

    }

}
