/*
 * Reports whether the minimum level setting in the spec holds any value except No.
 */
package app.sync3

import app.settings7.MinLevelSetting
import app.state.AppState

class ToggleCheckX(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.minLevelSetting != MinLevelSetting.No
    }
}
