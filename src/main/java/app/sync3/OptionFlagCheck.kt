package app.sync3

import app.settings.OptionFlag
import app.state.AppState

class OptionFlagCheck(
    private val appState: AppState,
) : () -> Boolean {
    /**
     * Only Yes enables; every other OptionFlag value counts as off.
     */
    override fun invoke(): Boolean {
        return appState.settings().optionFlag() == OptionFlag.Yes
    }
}
