/*
 * Reports whether the chorus toggle in the spec holds any value except No.
 */
package app.sync3

import app.settings7.ChorusToggle
import app.state.AppState

class ToggleCheckT5(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.chorusToggle != ChorusToggle.No
    }
}
