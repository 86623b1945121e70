/*
 * Maps the spec's minLeftOnMode to a yes or no: No gives false and Min1 gives true. Min0WhenLeftOn
 * follows whether the KeyboardLeft part is on right now.
 */
package app.sync3

import app.settings7.MinLeftOnMode
import app.state.AppState
import app.state.KeyboardPart

class KeyboardLeftCheck(
    private val appState: AppState,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // when is used as an expression with no else, so a new mode value must be handled here.
        return when (appState.spec.minLeftOnMode) {
            MinLeftOnMode.No -> {
                false
            }
            MinLeftOnMode.Min1 -> {
                true
            }
            MinLeftOnMode.Min0WhenLeftOn -> {
                val part = appState.part.getOnOffOf(KeyboardPart.KeyboardLeft)
                part.isOn()
            }
        }
    }
}
