package app.converter

import app.rx.function.i_2
import app.settings7.ScreenState
import kotlin.ULong

object ULongToScreenState : i_2<ULong, ScreenState> {

    override fun apply(value: ULong): ScreenState {

        // A null from fromRawValue throws NullPointerException at the !! here.
        return ScreenState.fromValue(value.toLong())!!

    }

}
