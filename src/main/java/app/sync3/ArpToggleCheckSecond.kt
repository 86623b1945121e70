/*
 * Predicate over the shared AppState that is false only when the spec's arpToggle equals No.
 */
package app.sync3

import app.settings7.ArpToggle
import app.state.AppState

internal class ArpToggleCheckSecond(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.arpToggle != ArpToggle.No
    }
}
