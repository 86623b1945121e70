/*
 * Returns true for every toggleSettingA7 value except No, on each call.
 */
package app.sync3

import app.settings7.ToggleSettingA7
import app.state.AppState

class GateNeA2(val appState: AppState): () -> Boolean{
    override fun invoke(): Boolean = appState.spec.toggleSettingA7 != ToggleSettingA7.No
}
