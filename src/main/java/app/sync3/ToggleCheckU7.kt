/*
 * Reports whether the enabled flag in the spec holds any value except No.
 */
package app.sync3

import app.settings7.EnabledFlag
import app.state.AppState

class ToggleCheckU7(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.enabledFlag != EnabledFlag.No
    }
}
