/*
 * Reports whether the dual toggle in the spec holds any value except No.
 */
package app.sync3

import app.settings7.DualToggle
import app.state.AppState

class ToggleCheckU4(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.dualToggle != DualToggle.No
    }
}
