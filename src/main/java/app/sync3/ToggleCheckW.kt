/*
 * Reports whether the swing toggle in the spec is exactly Yes.
 */
package app.sync3

import app.settings7.SwingToggle
import app.state.AppState

class ToggleCheckW(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.swingToggle == SwingToggle.Yes
    }
}
