/*
 * Predicate that is true only when the spec's autoSaveToggle equals Yes exactly; any other value
 * gives false.
 */
package app.sync3

import app.settings7.AutoSaveToggle
import app.state.AppState

internal class YesSettingCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.autoSaveToggle == AutoSaveToggle.Yes
    }
}
