/*
 * Returns false only when spec.fullOrLimitedFrame is No; every other value, whatever it is, gives
 * true.
 */
package app.sync3

import app.settings7.FullOrLimitedFrame
import app.state.AppState

class NotNoGateH0(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.fullOrLimitedFrame != FullOrLimitedFrame.No
}
