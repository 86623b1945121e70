/*
 * Predicate that is true only when the spec's connectionPolicy is exactly ConnectionRequired, so
 * Yes and every other value give false.
 */
package app.sync3

import app.settings7.ConnectionPolicy
import app.state.AppState

internal class ConnectionPolicyRequiredCheck(
    private val state: AppState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.connectionPolicy == ConnectionPolicy.ConnectionRequired
    }
}
