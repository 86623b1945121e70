/*
 * True unless the spec's splitToggle is SplitToggle.No; every other value counts as enabled.
 */
package app.sync3

import app.settings7.SplitToggle
import app.state.AppState

class SplitEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.splitToggle != SplitToggle.No
    }
}
