/*
 * Returns true only while toggleSettingC8 equals Yes, checked on each call.
 */
package app.sync3

import app.settings7.ToggleSettingC8
import app.state.AppState

class GateYesY2(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.toggleSettingC8 == ToggleSettingC8.Yes
}
