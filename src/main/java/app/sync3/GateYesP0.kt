/*
 * Returns true only while toggleSettingC3 equals Yes, checked on each call.
 */
package app.sync3

import app.settings7.ToggleSettingC3
import app.state.AppState

class GateYesP0(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.toggleSettingC3 == ToggleSettingC3.Yes
}
