/*
 * Returns false only when spec.maxSixtyFourMode is No; every other value, whatever it is, gives
 * true.
 */
package app.sync3

import app.settings7.MaxSixtyFourMode
import app.state.AppState

class NotNoGateH1(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.maxSixtyFourMode != MaxSixtyFourMode.No
}
