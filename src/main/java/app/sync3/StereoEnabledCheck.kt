/*
 * True unless the spec's stereoFlag is StereoFlag.No; every other value counts as enabled.
 */
package app.sync3

import app.settings7.StereoFlag
import app.state.AppState

class StereoEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.stereoFlag != StereoFlag.No
    }
}
