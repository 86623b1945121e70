/*
 * Turns the sustain range mode into a yes or no. Max127 gives true and No gives false. Both
 * WhenLeftOn modes follow the left keyboard part's current on/off value.
 */
package app.sync3

import app.settings7.SustainRangeMode
import app.state.AppState
import app.state.KeyboardPart

internal class KeyboardLeftLimitEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        when (state.spec.sustainRangeMode) {
            SustainRangeMode.Max127 -> true
            SustainRangeMode.Max127WhenLeftOn,
            SustainRangeMode.Max40WhenLeftOn ->
                state.part.getOnOffOf(KeyboardPart.KeyboardLeft).value
            SustainRangeMode.No -> false
        }
}
