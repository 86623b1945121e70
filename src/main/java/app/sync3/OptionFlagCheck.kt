/*
 * True only when the spec's optionFlag is exactly OptionFlag.Yes; other values give false.
 */
package app.sync3

import app.settings7.OptionFlag
import app.state.AppState

class OptionFlagCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.optionFlag == OptionFlag.Yes
    }
}
