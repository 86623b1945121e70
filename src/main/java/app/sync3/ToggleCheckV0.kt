/*
 * Reports whether the twin toggle in the spec is exactly Yes.
 */
package app.sync3

import app.settings7.TwinToggle
import app.state.AppState

class ToggleCheckV0(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.twinToggle == TwinToggle.Yes
    }
}
