/*
 * Three-way predicate in which Yes and No give fixed answers. YesWhenLayerOn defers to the
 * KeyboardLayer part's on/off state, which is read on each call.
 */
package app.sync3

import app.settings7.LayerToggle
import app.state.AppState
import app.state.KeyboardPart

internal class RecordLayerOnCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (state.spec.layerToggle) {
            LayerToggle.YesWhenLayerOn -> state.part.getOnOffOf(KeyboardPart.KeyboardLayer).isOn()
            LayerToggle.Yes -> true
            LayerToggle.No -> false
        }
    }
}
