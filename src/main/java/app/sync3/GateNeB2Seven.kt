/*
 * Returns true whenever toggleSettingB7 holds a value other than No.
 */
package app.sync3

import app.settings7.ToggleSettingB7
import app.state.AppState

class GateNeB2Seven(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.toggleSettingB7 != ToggleSettingB7.No
}
