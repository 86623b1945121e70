/*
 * Reports whether the focus flag in the spec is exactly Yes.
 */
package app.sync3

import app.settings7.FocusFlag
import app.state.AppState

class ToggleCheckT2(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.focusFlag == FocusFlag.Yes
    }
}
