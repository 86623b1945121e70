/*
 * Returns false only when spec.overlayFlag is No; every other value gives true.
 */
package app.sync3

import app.settings7.OverlayFlag
import app.state.AppState

class NotNoGateI7(
  private val c: AppState,
) : () -> Boolean {
  override fun invoke(): Boolean = c.spec.overlayFlag != OverlayFlag.No
}
