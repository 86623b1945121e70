/*
 * True unless the spec's modeToggle is ModeToggle.No; every other value counts as enabled.
 */
package app.sync3

import app.settings7.ModeToggle
import app.state.AppState

class ModeEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.modeToggle != ModeToggle.No
    }
}
