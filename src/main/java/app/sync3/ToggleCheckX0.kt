/*
 * Reports whether the timbre toggle in the spec is exactly Yes.
 */
package app.sync3

import app.settings7.TimbreToggle
import app.state.AppState

class ToggleCheckX0(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.timbreToggle == TimbreToggle.Yes
    }
}
