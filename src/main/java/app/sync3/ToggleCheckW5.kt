/*
 * Reports whether the outline flag in the spec holds any value except No.
 */
package app.sync3

import app.settings7.OutlineFlag
import app.state.AppState

class ToggleCheckW5(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.outlineFlag != OutlineFlag.No
    }
}
