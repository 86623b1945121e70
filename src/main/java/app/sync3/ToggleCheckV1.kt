/*
 * Reports whether the indent flag in the spec is exactly Yes.
 */
package app.sync3

import app.settings7.IndentFlag
import app.state.AppState

class ToggleCheckV1(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.indentFlag == IndentFlag.Yes
    }
}
