/*
 * Returns false only when spec.reverbToggle is No; every other value gives true.
 */
package app.sync3

import app.settings7.ReverbToggle
import app.state.AppState

class NotNoGateI8(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.reverbToggle != ReverbToggle.No
}
