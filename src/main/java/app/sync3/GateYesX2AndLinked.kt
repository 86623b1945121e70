/*
 * Requires toggleSettingB8 to be Yes before querying the song's link state; if the toggle check
 * fails, short-circuiting skips that query.
 */
package app.sync3

import app.settings7.ToggleSettingB8
import app.state.AppState

class GateYesX2AndLinked(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.toggleSettingB8 ==ToggleSettingB8.Yes &&
            appState.song.linkState().isLinked()
}
