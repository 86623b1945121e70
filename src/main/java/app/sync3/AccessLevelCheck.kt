/*
 * Boolean predicate that is true whenever the spec's accessLevel holds any value other than No.
 */
package app.sync3

import app.settings7.AccessLevel
import app.state.AppState

internal class AccessLevelCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.accessLevel != AccessLevel.No
    }
}
