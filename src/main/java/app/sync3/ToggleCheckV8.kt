/*
 * Reports whether the default indent preset in the spec holds any value except No.
 */
package app.sync3

import app.settings7.DefaultIndentPreset
import app.state.AppState

class ToggleCheckV8(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.defaultIndentPreset != DefaultIndentPreset.No
    }
}
