/*
 * Returns false only when spec.modWheelToggle is No; every other value gives true.
 */
package app.sync3

import app.settings7.ModWheelToggle
import app.state.AppState

class NotNoGateI5(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.modWheelToggle != ModWheelToggle.No
}
