/*
 * True only for connectionPolicy Yes, which means ConnectionRequired and every other value give
 * false.
 */
package app.sync3

import app.settings7.ConnectionPolicy
import app.state.AppState

internal class ConnectionPolicyYesCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.connectionPolicy == ConnectionPolicy.Yes
    }
}
