/*
 * Reports whether the pulse flag in the spec holds any value except No.
 */
package app.sync3

import app.settings7.PulseFlag
import app.state.AppState

class ToggleCheckX4(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.pulseFlag != PulseFlag.No
    }
}
