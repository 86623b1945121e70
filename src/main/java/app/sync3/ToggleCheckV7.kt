/*
 * Reports whether the tremolo toggle in the spec holds any value except No.
 */
package app.sync3

import app.settings7.TremoloToggle
import app.state.AppState

class ToggleCheckV7(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.tremoloToggle != TremoloToggle.No
    }
}
