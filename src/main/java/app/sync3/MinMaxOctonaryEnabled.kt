/*
 * True for any toggleSettingB7 value other than No, read from the spec on each call.
 */
package app.sync3

import app.settings7.ToggleSettingB7
import app.state.AppState

internal class MinMaxOctonaryEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.toggleSettingB7 != ToggleSettingB7.No
}
