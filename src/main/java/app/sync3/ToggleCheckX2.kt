/*
 * Reports whether the min-max twelve mode in the spec holds any value except No.
 */
package app.sync3

import app.settings7.MinMaxTwelveMode
import app.state.AppState

class ToggleCheckX2(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.minMaxTwelveMode != MinMaxTwelveMode.No
    }
}
