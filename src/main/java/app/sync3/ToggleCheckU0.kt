/*
 * Reports whether the split toggle in the spec is exactly Yes.
 */
package app.sync3

import app.settings7.SplitToggle
import app.state.AppState

class ToggleCheckU0(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.splitToggle == SplitToggle.Yes
    }
}
