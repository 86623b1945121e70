/*
 * True unless the spec's presetToggleA is PresetToggleA.No; every other value counts as enabled.
 */
package app.sync3

import app.settings7.PresetToggleA
import app.state.AppState

class PresetEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return appState.spec.presetToggleA != PresetToggleA.No
    }
}
