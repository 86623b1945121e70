/*
 * Returns true for every toggleSettingD7 value except No, on each call.
 */
package app.sync3

import app.settings7.ToggleSettingD7
import app.state.AppState

class GateNeD2Seven(val appState: AppState) : () -> Boolean {
    override fun invoke(): Boolean = appState.spec.toggleSettingD7 != ToggleSettingD7.No
}
