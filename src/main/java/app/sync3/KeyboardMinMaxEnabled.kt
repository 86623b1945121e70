/*
 * Turns the layer min/max mode into a yes or no. MinMax2 gives true and No gives false. Both
 * WhenLayerOn modes follow the keyboard layer part's current on/off value.
 */
package app.sync3

import app.settings7.LayerMinMaxMode
import app.state.AppState
import app.state.KeyboardPart

internal class KeyboardMinMaxEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        when (state.spec.layerMinMaxMode) {
            LayerMinMaxMode.MinMax2 -> true
            LayerMinMaxMode.MinMax1WhenLayerOn,
            LayerMinMaxMode.MinMax2WhenLayerOn ->
                state.part.getOnOffOf(KeyboardPart.KeyboardLayer).value
            LayerMinMaxMode.No -> false
        }
}
