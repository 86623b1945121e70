/*
 * Returns true only while toggleSettingJ2 equals Yes, checked on each call.
 */
package app.sync3

import app.settings7.ToggleSettingJ2
import app.state.AppState

class GateYesE0(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.toggleSettingJ2 == ToggleSettingJ2.Yes
}
