/*
 * True unless the spec's arpToggle is ArpToggle.No; any other value counts as enabled.
 */
package app.sync3

import app.settings7.ArpToggle
import app.state.AppState

class ArpEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.arpToggle != ArpToggle.No
    }
}
