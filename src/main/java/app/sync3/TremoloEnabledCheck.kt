/*
 * True unless the spec's tremoloToggle is TremoloToggle.No; every other value counts as enabled.
 */
package app.sync3

import app.settings7.TremoloToggle
import app.state.AppState

class TremoloEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.tremoloToggle != TremoloToggle.No
    }
}
