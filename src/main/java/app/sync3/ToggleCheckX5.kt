/*
 * Reports whether the hint flag in the spec holds any value except No.
 */
package app.sync3

import app.settings7.HintFlag
import app.state.AppState

class ToggleCheckX5(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.hintFlag != HintFlag.No
    }
}
