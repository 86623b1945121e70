/*
 * Reports whether the default plus-minus mode in the spec holds any value except No.
 */
package app.sync3

import app.settings7.DefaultPlusMinusMode
import app.state.AppState

class ToggleCheckU5(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.defaultPlusMinusMode != DefaultPlusMinusMode.No
    }
}
