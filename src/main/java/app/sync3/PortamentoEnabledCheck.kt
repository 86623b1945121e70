/*
 * True unless the spec's portamentoToggle is PortamentoToggle.No; every other value counts as
 * enabled.
 */
package app.sync3

import app.settings7.PortamentoToggle
import app.state.AppState

class PortamentoEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.portamentoToggle != PortamentoToggle.No
    }
}
