/*
 * Predicate over the shared AppState that is false only when humanizeToggle equals No, and true
 * for every other value.
 */
package app.sync3

import app.settings7.HumanizeToggle
import app.state.AppState

internal class HumanizeCheckSecond(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.humanizeToggle != HumanizeToggle.No
    }
}
