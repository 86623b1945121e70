/*
 * Reports whether the metronome toggle in the spec is exactly Yes, nothing else.
 */
package app.sync3

import app.settings7.MetronomeToggle
import app.state.AppState

class ToggleCheckT0(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.metronomeToggle == MetronomeToggle.Yes
    }
}
