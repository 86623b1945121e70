/*
 * True for any toggleSettingD0 value other than No, read from the spec on each call.
 */
package app.sync3

import app.settings7.ToggleSettingD0
import app.state.AppState

internal class PrimaryOptionEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.toggleSettingD0 != ToggleSettingD0.No
}
