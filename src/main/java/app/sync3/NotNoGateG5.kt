/*
 * Returns false only when spec.clipFlag is No; every other value gives true.
 */
package app.sync3

import app.settings7.ClipFlag
import app.state.AppState

class NotNoGateG5(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.clipFlag != ClipFlag.No
}
