/*
 * Reports whether the sustain mode in the spec is exactly Yes.
 */
package app.sync3

import app.settings7.SustainMode
import app.state.AppState

class ToggleCheckT(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.sustainMode == SustainMode.Yes
    }
}
