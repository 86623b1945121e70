/*
 * Returns true whenever toggleSettingC holds a value other than No.
 */
package app.sync3

import app.settings7.ToggleSettingC
import app.state.AppState

class GateNeM(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.toggleSettingC != ToggleSettingC.No
}
