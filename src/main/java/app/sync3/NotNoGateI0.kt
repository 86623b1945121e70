/*
 * Returns false only when spec.fullOrLimitedMode is No; every other value, whatever it is, gives
 * true.
 */
package app.sync3

import app.settings7.FullOrLimitedMode
import app.state.AppState

class NotNoGateI0(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.fullOrLimitedMode != FullOrLimitedMode.No
}
