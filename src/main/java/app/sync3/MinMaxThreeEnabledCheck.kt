/*
 * True unless the spec's minMaxThreeMode is MinMaxThreeMode.No; every other mode counts as
 * enabled.
 */
package app.sync3

import app.settings7.MinMaxThreeMode
import app.state.AppState

class MinMaxThreeEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.minMaxThreeMode != MinMaxThreeMode.No
    }
}
