/*
 * Reports whether the ambience toggle in the spec is exactly Yes, nothing else.
 */
package app.sync3

import app.settings7.AmbienceToggle
import app.state.AppState

class ToggleCheckW0(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.ambienceToggle == AmbienceToggle.Yes
    }
}
