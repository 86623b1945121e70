/*
 * Predicate that is true only when the spec's resetSupport equals Yes exactly; any other value
 * gives false.
 */
package app.sync3

import app.settings7.ResetSupport
import app.state.AppState

internal class ResetSupportCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.resetSupport == ResetSupport.Yes
    }
}
