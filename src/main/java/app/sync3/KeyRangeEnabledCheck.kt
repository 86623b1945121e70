/*
 * True unless the spec's keyRange is KeyRange.No; every other value counts as enabled.
 */
package app.sync3

import app.settings7.KeyRange
import app.state.AppState

class KeyRangeEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.keyRange != KeyRange.No
    }
}
