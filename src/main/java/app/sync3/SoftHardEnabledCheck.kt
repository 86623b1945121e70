/*
 * True unless the spec's softHardMode is SoftHardMode.No; every other mode counts as enabled.
 */
package app.sync3

import app.settings7.SoftHardMode
import app.state.AppState

class SoftHardEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.softHardMode != SoftHardMode.No
    }
}
