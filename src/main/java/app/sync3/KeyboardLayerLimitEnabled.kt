/*
 * Turns the spec's controller range mode into a yes or no. Max127 gives true and No gives false.
 * The three WhenLayerOn modes follow the keyboard layer part's current on/off value.
 */
package app.sync3

import app.settings7.ControllerRangeMode
import app.state.AppState
import app.state.KeyboardPart

internal class KeyboardLayerLimitEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        when (state.spec.controllerRangeMode) {
            ControllerRangeMode.Max127 -> true
            ControllerRangeMode.Max10WhenLayerOn,
            ControllerRangeMode.Max127WhenLayerOn,
            ControllerRangeMode.Max40WhenLayerOn ->
                state.part.getOnOffOf(KeyboardPart.KeyboardLayer).value
            ControllerRangeMode.No -> false
        }
}
