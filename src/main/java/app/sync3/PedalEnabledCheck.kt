/*
 * True unless the spec's pedalToggle is PedalToggle.No; every other value counts as enabled.
 */
package app.sync3

import app.settings7.PedalToggle
import app.state.AppState

class PedalEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.pedalToggle != PedalToggle.No
    }
}
