/*
 * Returns true only while toggleSettingB1 equals Yes, checked on each call.
 */
package app.sync3

import app.settings7.ToggleSettingB1
import app.state.AppState

class GateYesK(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.toggleSettingB1 == ToggleSettingB1.Yes
}
