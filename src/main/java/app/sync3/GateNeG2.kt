/*
 * Returns true for every toggleSettingG7 value except No, on each call.
 */
package app.sync3

import app.settings7.ToggleSettingG7
import app.state.AppState

class GateNeG2(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.toggleSettingG7 != ToggleSettingG7.No
}
