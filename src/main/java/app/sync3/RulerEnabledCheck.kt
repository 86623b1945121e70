/*
 * True unless the spec's rulerFlag is RulerFlag.No; every other value counts as enabled.
 */
package app.sync3

import app.settings7.RulerFlag
import app.state.AppState

class RulerEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return appState.spec.rulerFlag != RulerFlag.No
    }
}
