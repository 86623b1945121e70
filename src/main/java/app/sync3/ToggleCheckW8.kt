/*
 * Reports whether the key touch toggle in the spec holds any value except No.
 */
package app.sync3

import app.settings7.KeyTouchToggle
import app.state.AppState

class ToggleCheckW8(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.keyTouchToggle != KeyTouchToggle.No
    }
}
