/*
 * Reports whether the lite mode in the spec holds any value except No.
 */
package app.sync3

import app.settings7.LiteMode
import app.state.AppState

class ToggleCheckU1(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.liteMode != LiteMode.No
    }
}
