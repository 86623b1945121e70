/*
 * Returns false only when spec.lfoToggle is No; every other value gives true.
 */
package app.sync3

import app.settings7.LfoToggle
import app.state.AppState

class NotNoGateI3(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.lfoToggle != LfoToggle.No
}
