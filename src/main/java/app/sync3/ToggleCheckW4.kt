/*
 * Reports whether the mute toggle in the spec holds any value except No.
 */
package app.sync3

import app.settings7.MuteToggle
import app.state.AppState

class ToggleCheckW4(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.muteToggle != MuteToggle.No
    }
}
