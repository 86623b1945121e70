/*
 * Returns false only when spec.borderFlag is No; every other value gives true.
 */
package app.sync3

import app.settings7.BorderFlag
import app.state.AppState

class NotNoGateI4(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.borderFlag != BorderFlag.No
}
