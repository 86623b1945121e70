/*
 * Returns true only when the spec's connectionMasterMode is ConnectionRequiredAppIsMaster; every
 * other mode gives false.
 */
package app.sync3

import app.settings7.ConnectionMasterMode
import app.state.AppState

class IsConnectionRequiredAppMasterGateH3(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean =
    c.spec.connectionMasterMode == ConnectionMasterMode.ConnectionRequiredAppIsMaster
}
