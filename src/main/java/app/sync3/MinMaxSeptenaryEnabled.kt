/*
 * True for any toggleSettingE7 value other than No, read from the spec on each call.
 */
package app.sync3

import app.settings7.ToggleSettingE7
import app.state.AppState

internal class MinMaxSeptenaryEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.toggleSettingE7 != ToggleSettingE7.No
}
