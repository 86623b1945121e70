/*
 * Reports whether the octave toggle in the spec holds any value except No.
 */
package app.sync3

import app.settings7.OctaveToggle
import app.state.AppState

class ToggleCheckT6(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.octaveToggle != OctaveToggle.No
    }
}
