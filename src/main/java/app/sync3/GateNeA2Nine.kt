/*
 * Returns true whenever toggleSettingA7 holds a value other than No.
 */
package app.sync3

import app.settings7.ToggleSettingA7
import app.state.AppState

class GateNeA2Nine(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.toggleSettingA7 != ToggleSettingA7.No
}
