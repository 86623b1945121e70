/*
 * Returns true only when spec.connectionPolicyAlt equals ConnectionRequired; the spec is re-read
 * on every call.
 */
package app.sync3

import app.settings7.ConnectionPolicyAlt
import app.state.AppState

class IsConnectionRequiredGateG3(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean =
    c.spec.connectionPolicyAlt == ConnectionPolicyAlt.ConnectionRequired
}
