/*
 * True only when toggleSettingB1 equals Yes; every value except Yes gives false.
 */
package app.sync3

import app.settings7.ToggleSettingB1
import app.state.AppState

internal class LeftTertiaryActive(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean =
        state.spec.toggleSettingB1 == ToggleSettingB1.Yes
}
