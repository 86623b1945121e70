/*
 * Returns false only when spec.arpToggle is No; every other value gives true.
 */
package app.sync3

import app.settings7.ArpToggle
import app.state.AppState

class NotNoGateE4(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.arpToggle != ArpToggle.No
}
