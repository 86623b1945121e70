package app.sync3

import app.settings.ModeToggle
import app.state.AppState

class ModeEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {
    /**
     * Any value other than No counts as enabled.
     */
    override fun invoke(): Boolean {
        return appState.settings().modeToggle() != ModeToggle.No
    }
}
