/*
 * Returns true whenever toggleSettingD7 holds a value other than No.
 */
package app.sync3

import app.settings7.ToggleSettingD7
import app.state.AppState

class GateNeD2Eleven(val appState: AppState) : () -> Boolean {
    override fun invoke(): Boolean = appState.spec.toggleSettingD7 != ToggleSettingD7.No
}
