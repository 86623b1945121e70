/*
 * True for any toggleSettingI9 value other than No, read from the spec on each call.
 */
package app.sync3

import app.settings7.ToggleSettingI9
import app.state.AppState

internal class LayerQuaternaryEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.toggleSettingI9 != ToggleSettingI9.No
}
