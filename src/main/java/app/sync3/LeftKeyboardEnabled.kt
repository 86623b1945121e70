/*
 * Turns the spec's left-on mode into a yes or no. No gives false and Yes gives true. YesWhenLeftOn
 * reads the left keyboard part's on/off value at the moment of each call.
 */
package app.sync3

import app.settings7.LeftOnMode
import app.state.AppState
import app.state.KeyboardPart

internal class LeftKeyboardEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        when (state.spec.leftOnMode) {
            LeftOnMode.No -> false
            LeftOnMode.Yes -> true
            LeftOnMode.YesWhenLeftOn ->
                state.part.getOnOffOf(KeyboardPart.KeyboardLeft).value
        }
}
