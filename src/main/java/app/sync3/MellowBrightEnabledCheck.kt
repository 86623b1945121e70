/*
 * True unless the spec's mellowBrightMode is MellowBrightMode.No; every other mode counts as
 * enabled.
 */
package app.sync3

import app.settings7.MellowBrightMode
import app.state.AppState

class MellowBrightEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.mellowBrightMode != MellowBrightMode.No
    }
}
