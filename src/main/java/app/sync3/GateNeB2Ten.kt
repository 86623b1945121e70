/*
 * Returns true for every toggleSettingB7 value except No, on each call.
 */
package app.sync3

import app.settings7.ToggleSettingB7
import app.state.AppState

class GateNeB2Ten(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.toggleSettingB7 != ToggleSettingB7.No
}
