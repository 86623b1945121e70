/*
 * Reports whether the max two-four mode in the spec holds any value except No.
 */
package app.sync3

import app.settings7.MaxTwoFourMode
import app.state.AppState

class ToggleCheckV6(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.maxTwoFourMode != MaxTwoFourMode.No
    }
}
