/*
 * Reports whether the brilliance toggle in the spec holds any value except No, so every other
 * value passes.
 */
package app.sync3

import app.settings7.BrillianceToggle
import app.state.AppState

class ToggleCheckV4(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.brillianceToggle != BrillianceToggle.No
    }
}
