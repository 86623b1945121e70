/*
 * Returns true only for connectionPolicyAlt Yes; the ConnectionRequired value gives false here.
 */
package app.sync3

import app.settings7.ConnectionPolicyAlt
import app.state.AppState

class IsYesGateF3(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.connectionPolicyAlt == ConnectionPolicyAlt.Yes
}
