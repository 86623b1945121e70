/*
 * Reports whether the reverb toggle in the spec holds any value except No.
 */
package app.sync3

import app.settings7.ReverbToggle
import app.state.AppState

class ToggleCheckT4(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.reverbToggle != ReverbToggle.No
    }
}
