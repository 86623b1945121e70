/*
 * Boolean predicate that is true whenever the spec's gateToggle holds any value other than No.
 */
package app.sync3

import app.settings7.GateToggle
import app.state.AppState

internal class GateToggleCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.gateToggle != GateToggle.No
    }
}
