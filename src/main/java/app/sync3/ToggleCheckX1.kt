/*
 * Reports whether the tuning toggle in the spec holds any value except No.
 */
package app.sync3

import app.settings7.TuningToggle
import app.state.AppState

class ToggleCheckX1(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.tuningToggle != TuningToggle.No
    }
}
