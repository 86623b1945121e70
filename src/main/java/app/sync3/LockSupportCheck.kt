/*
 * Predicate that is true only when the spec's lockSupport equals Yes exactly; any other value
 * gives false.
 */
package app.sync3

import app.settings7.LockSupport
import app.state.AppState

internal class LockSupportCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.lockSupport == LockSupport.Yes
    }
}
