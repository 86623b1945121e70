/*
 * True for any toggleSettingC7 value other than No, read from the spec on each call.
 */
package app.sync3

import app.settings7.ToggleSettingC7
import app.state.AppState

internal class QuaternaryOptionEnabled(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.toggleSettingC7 != ToggleSettingC7.No
}
