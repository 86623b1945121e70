/*
 * True for any toggleSettingG7 value other than No, read from the spec on each call.
 */
package app.sync3

import app.settings7.ToggleSettingG7
import app.state.AppState

internal class MinMaxNonaryEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.toggleSettingG7 != ToggleSettingG7.No
}
