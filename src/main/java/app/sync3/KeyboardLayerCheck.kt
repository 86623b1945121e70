/*
 * Maps the spec's minLayerMode to a yes or no: No gives false and Min1 gives true. Min0WhenLayerOn
 * follows whether the KeyboardLayer part is on right now.
 */
package app.sync3

import app.settings7.MinLayerMode
import app.state.AppState
import app.state.KeyboardPart

class KeyboardLayerCheck(
    private val appState: AppState,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // when is used as an expression with no else, so a new mode value must be handled here.
        return when (appState.spec.minLayerMode) {
            MinLayerMode.No -> {
                false
            }
            MinLayerMode.Min1 -> {
                true
            }
            MinLayerMode.Min0WhenLayerOn -> {
                val part = appState.part.getOnOffOf(KeyboardPart.KeyboardLayer)
                part.isOn()
            }
        }
    }
}
