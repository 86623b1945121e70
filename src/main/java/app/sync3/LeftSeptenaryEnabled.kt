/*
 * True for any toggleSettingD7 value other than No, read from the spec on each call.
 */
package app.sync3

import app.settings7.ToggleSettingD7
import app.state.AppState

internal class LeftSeptenaryEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.toggleSettingD7 != ToggleSettingD7.No
}
